/*
 * Shows the areas from the local database in a plain list and marks the one whose code equals
 * "currentAreaCode". On a tap, it hands the picked area to onAreaPicked and then returns it.
 * Subclasses override onAreaPicked to change what a pick does besides returning the result.
 */
package com.jh.live.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.jh.live.db.DBHelper;
import com.jh.live.impl.StartChangeAreaImpl;
import com.jh.liveinterface.dto.AreaDto;

import java.util.ArrayList;
import java.util.List;

/**
 * 切换区域: the areas (all levels when "isShowAllArea", else the cities), the current one marked.
 * The area picked becomes the cached area and goes back as "areaCode" and "areaName".
 */
public class ChangeAreaActivity extends Activity implements AdapterView.OnItemClickListener {
    /**
     * Kept in the same order as the list rows, so a row's position indexes straight into it.
     */
    private List<AreaDto> areas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String currentAreaCode = getIntent().getStringExtra("currentAreaCode");
        areas = new DBHelper(this).selectAreas(getIntent().getBooleanExtra("isShowAllArea", false));
        List<String> names = new ArrayList<>();
        for (AreaDto area : areas) {
            // When the "currentAreaCode" extra is absent, equals never matches, so no row gets the
            // marker.
            names.add(area.getName() + (area.getCode().equals(currentAreaCode) ? "（当前）" : ""));
        }
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(this);
        setContentView(listView);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AreaDto area = areas.get(position);
        // The hook runs before the result is set; the result itself carries only the code and
        // name, not the whole area.
        onAreaPicked(area);
        setResult(RESULT_OK, new Intent().putExtra("areaCode", area.getCode()).putExtra("areaName", area.getName()));
        finish();
    }

    /**
     * By default the picked area is written to the cache; SelectDistrictActivity overrides this
     * with an empty body.
     */
    protected void onAreaPicked(AreaDto area) {
        new StartChangeAreaImpl().updateCacheArea(area);
    }
}
