package com.jh.live.tasks.dtos.results;

/**
 * The store list's filter choices. (Its screen is not part of this app: only ILiveStoreListViewCallback names it.)
 */
public class ResLiveStoreFilterDto {
}
