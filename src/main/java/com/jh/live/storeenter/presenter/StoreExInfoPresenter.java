/*
 * A single ReqStoreExInfo instance serves as both the load query and the save body. Setters write
 * into it, getBusinessExInfo overwrites its editable fields from the server answer, and
 * submitExInfo posts it whole. Set the ids before calling getBusinessExInfo and make edits after
 * it, because the load answer replaces BusNet, CollDistr, RestaurSize, OperItem, OperationMode and
 * CategoryIds. The chosen category codes live in the request, while categoryTags holds every
 * category the server returned. Results go to the IStoreExInfoViewCallback.
 */
package com.jh.live.storeenter.presenter;

import android.content.Context;

import com.jh.live.storeenter.dto.resp.ResBusinessCategory;
import com.jh.live.storeenter.dto.resp.ResBusniessExInfo;
import com.jh.live.storeenter.dto.resp.StoreExInfoRes;
import com.jh.live.storeenter.interfaces.IStoreExInfoViewCallback;
import com.jh.live.utils.HttpUtils;
import com.jh.live.views.dtos.DataModel;
import com.jh.publicintelligentsupersion.task.callbacks.ICallBack;
import com.jh.publicintelligentsupersion.utils.HttpUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a store's extra info while it is edited, loads it from the server and saves it.
 */
public class StoreExInfoPresenter {
    /**
     * 餐厅规模, coded 1 to 4.
     */
    private static final String[] RESTAUR_SIZES = {"小型（50㎡以下）", "中型（50-150㎡）", "大型（150-500㎡）", "超大型（500㎡以上）"};
    private final Context mContext;
    private final IStoreExInfoViewCallback callback;
    private final ReqStoreExInfo req = new ReqStoreExInfo();
    /**
     * Empty until the first successful load, then replaced by each later one.
     */
    private List<ResBusinessCategory> categoryTags = new ArrayList<>();

    public StoreExInfoPresenter(Context mContext, IStoreExInfoViewCallback callback) {
        this.mContext = mContext;
        this.callback = callback;
    }

    public void setStoreState(int storeState) {
        req.StoreState = storeState;
    }

    public void setStoreId(String storeId) {
        req.StoreId = storeId;
    }

    public void setModuleId(String moduleId) {
        req.ModuleId = moduleId;
    }

    public void setCooperlayOutId(String cooperlayOutId) {
        req.CooperlayOutId = cooperlayOutId;
    }

    public void setBusNet(boolean busNet) {
        req.BusNet = busNet ? 1 : 0;
    }

    public void setCollDistr(boolean collDistr) {
        req.CollDistr = collDistr ? 1 : 0;
    }

    public void setOperItem(String operItem) {
        req.OperItem = operItem;
    }

    public void setOperationMode(int operationMode) {
        req.OperationMode = operationMode;
    }

    /**
     * Expects one of the codes from getRestaurSizeDatas, 1 to 4.
     */
    public void setRestaurSize(int restaurSize) {
        req.RestaurSize = restaurSize;
    }

    public void setBindStoreId(List<String> distrStoreIds) {
        // Copied, so later changes to the caller's list do not reach the request. A null list
        // throws NullPointerException.
        req.DistrStoreIds = new ArrayList<>(distrStoreIds);
    }

    /**
     * The codes of the chosen categories.
     */
    public List<String> getCategoryIds() {
        // Returns the request's own list, not a copy. A load replaces that list, so a reference
        // taken before the load no longer follows the request.
        return req.CategoryIds;
    }

    public List<ResBusinessCategory> getCategoryTags() {
        return categoryTags;
    }

    public void addCategory(String categoryCode) {
        // Adding the same code twice keeps a single entry.
        if (!req.CategoryIds.contains(categoryCode)) {
            req.CategoryIds.add(categoryCode);
        }
    }

    public void removeCategory(String categoryCode) {
        // Removes the first equal entry; a code that is not present changes nothing.
        req.CategoryIds.remove(categoryCode);
    }

    public List<DataModel> getRestaurSizeDatas() {
        List<DataModel> datas = new ArrayList<>();
        for (int i = 0; i < RESTAUR_SIZES.length; i++) {
            // Index i gets code i + 1, so RESTAUR_SIZES[0] carries "1" and RESTAUR_SIZES[3]
            // carries "4". A new list is built on each call.
            datas.add(new DataModel(RESTAUR_SIZES[i], String.valueOf(i + 1)));
        }
        return datas;
    }

    /**
     * Loads the store's extra info; the categories it has become the chosen ones.
     */
    public void getBusinessExInfo() {
        HttpUtil.getHttpData(req, HttpUtils.getStoreExInfoUrl(), new ICallBack<ResBusniessExInfo>() {
            @Override
            public void success(ResBusniessExInfo info) {
                // A null answer is reported as a failure with an empty message and isNoNetWork set
                // to false.
                if (info == null) {
                    callback.failed("", false);
                    return;
                }
                // Null Categories becomes an empty list, which also leaves no category chosen.
                categoryTags = info.getCategories() == null ? new ArrayList<ResBusinessCategory>() : info.getCategories();
                // Assigns a new list rather than clearing the old one, so lists handed out earlier
                // by getCategoryIds keep their contents.
                req.CategoryIds = new ArrayList<>();
                for (ResBusinessCategory category : categoryTags) {
                    // Only the value 1 counts as chosen; any other value leaves the category
                    // unchosen.
                    if (category.getIsChecked() == 1) {
                        req.CategoryIds.add(category.getCategoryCode());
                    }
                }
                // Only the editable fields come from the answer. StoreId, StoreState, ModuleId,
                // CooperlayOutId and DistrStoreIds keep the values set on the presenter.
                req.BusNet = info.getBusNet();
                req.CollDistr = info.getCollDistr();
                req.RestaurSize = info.getRestaurSize();
                req.OperItem = info.getOperItem();
                req.OperationMode = info.getOperationMode();
                // The view is told only after the request is updated, so getters called from
                // successed already see the loaded values.
                callback.successed(info);
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                callback.failed(errMsg, isNoNetWork);
            }
        }, ResBusniessExInfo.class);
    }

    public void submitExInfo() {
        // Posts the request as it stands at this moment. Whatever the server answers goes to
        // submitSuccessed without any check.
        HttpUtil.getHttpData(req, HttpUtils.getSubmitStoreExInfoUrl(), new ICallBack<StoreExInfoRes>() {
            @Override
            public void success(StoreExInfoRes res) {
                callback.submitSuccessed(res);
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                callback.submitFailed(errMsg, isNoNetWork);
            }
        }, StoreExInfoRes.class);
    }

    /**
     * The request of both the load (which reads the ids) and the save.
     */
    private static class ReqStoreExInfo {
        private String StoreId;
        private int StoreState;
        private String ModuleId;
        private String CooperlayOutId;
        private int BusNet;
        private int CollDistr;
        private int RestaurSize;
        private String OperItem;
        private int OperationMode;
        /**
         * Starts empty, so addCategory and removeCategory work before any load.
         */
        private List<String> CategoryIds = new ArrayList<>();
        private List<String> DistrStoreIds = new ArrayList<>();
    }
}
