package com.jh.live.tasks.dtos.results;

/**
 * What the store list's filter button shows. (Its screen is not part of this app: only ILiveStoreListViewCallback names it.)
 */
public class ResLiveStoreFilterShowDto {
}
