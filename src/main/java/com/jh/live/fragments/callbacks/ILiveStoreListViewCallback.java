package com.jh.live.fragments.callbacks;

import com.jh.live.bases.IBaseViewCallback;
import com.jh.live.tasks.dtos.results.ResLiveStoreFilterDto;
import com.jh.live.tasks.dtos.results.ResLiveStoreFilterShowDto;
import com.jh.live.tasks.dtos.results.ResLiveStoreListDto;

/**
 * Each of the four requests (pull-to-refresh, load-more, filter button display, filter contents)
 * reports through its own success and fail pair. Every fail callback carries the message and
 * whether the cause was the network.
 */
public interface ILiveStoreListViewCallback extends IBaseViewCallback {

    /**
     * 下拉刷新列表数据成功
     *
     * @param dto {@link ResLiveStoreListDto}
     */
    void refreshListSuccess(ResLiveStoreListDto dto);

    /**
     * 下拉刷新列表失败
     *
     * @param error 错误信息
     * @param isNetError 是否为网络原因
     */
    void refreshListFail(String error, boolean isNetError);

    /**
     * 上拉加载更多列表数据成功
     *
     * @param dto {@link ResLiveStoreListDto}
     */
    void loadMoreListSuccess(ResLiveStoreListDto dto);
    /**
     * 上拉加载更多失败
     *
     * @param error 错误信息
     * @param isNetError 是否为网络原因
     */
    void loadMoreListFail(String error, boolean isNetError);

    /**
     * 筛选按钮显示获取的数据
     *
     * @param dto
     */
    void getFilterShowSuccess(ResLiveStoreFilterShowDto dto);

    /**
     * 筛选按钮显示获取失败的数据
     *
     * @param error
     * @param isNetError
     */
    void getFilterShowFail(String error, boolean isNetError);

    /**
     * 筛选按钮点击后 获取的数据
     *
     * @param dto
     */
    void getFilterSuccess(ResLiveStoreFilterDto dto);

    /**
     * 筛选按钮点击获取的数据失败
     *
     * @param error
     * @param isNetError
     */
    void getFilterFail(String error, boolean isNetError);


}
