package com.jh.live.tasks.dtos.results;

import java.util.List;

/**
 * Stores found for a user: the related-store request answers in Datas, the others in Data.
 */
public class ResBusStoreRelatDto {
    private boolean IsSuccess;
    private String Message;
    private List<RelatiListDto> Datas;
    private List<RelatiListDto> Data;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public List<RelatiListDto> getDatas() {
        return Datas;
    }

    public List<RelatiListDto> getData() {
        return Data;
    }
}
