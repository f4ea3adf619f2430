package com.jh.live.tasks.dtos.results;

/**
 * A page of the live store list. (Its screen is not part of this app: only ILiveStoreListViewCallback names it.)
 */
public class ResLiveStoreListDto {
}
