/*
 * Shows a swipeable pager over the image strings passed in img_list, starting at the passed
 * position, with an n/total counter that follows the selected page. The current image can be
 * deleted after confirmation. The back key, the back icon and deleting the last image each go
 * through finishWithResult, which hands the possibly shortened list back to the caller. The
 * activity registers itself with MainApplication on create and unregisters on destroy.
 */
package com.sky.sea.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.pointsculture.finovel.R;
import com.sky.sea.MainApplication;
import com.sky.sea.adapter.ViewPagerAdapter;

import java.util.ArrayList;

import app.core.common.util.dialog.ConfirmDialog;

public class PlusImageActivity extends FragmentActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    public ViewPager viewPager;
    public TextView positionTv;
    public ArrayList<String> imageList;
    public int position;
    public ViewPagerAdapter adapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainApplication.registerActivity(this);
        setContentView(R.layout.activity_plus_image);
        // img_list is required, because initViews calls size() on it; position defaults to 0 when
        // the extra is absent.
        imageList = getIntent().getStringArrayListExtra("img_list");
        position = getIntent().getIntExtra("position", 0);
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MainApplication.unregisterActivity(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // The back key is consumed so that the edited list is returned instead of the
                // activity simply finishing.
                finishWithResult();
                return true;

            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    public final void finishWithResult() {
        Intent intent = getIntent();
        // Writes the current list back into the launching intent and returns it with result code
        // 11, so the caller receives any deletions.
        intent.putStringArrayListExtra("img_list", imageList);
        setResult(11, intent);
        finish();
    }

    public final void initViews() {
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        positionTv = (TextView) findViewById(R.id.position_tv);
        findViewById(R.id.back_iv).setOnClickListener(this);
        findViewById(R.id.delete_iv).setOnClickListener(this);

        viewPager.addOnPageChangeListener(this);
        adapter = new ViewPagerAdapter(this, imageList);
        viewPager.setAdapter(adapter);
        // The counter is 1-based: position 0 with 3 images shows 1/3.
        positionTv.setText((position + 1) + "/" + imageList.size());
        viewPager.setCurrentItem(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The parameter shadows the field, so the field is set through the qualified this;
        // deletion removes the image at this stored index.
        PlusImageActivity.this.position = position;
        positionTv.setText((position + 1) + "/" + imageList.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finishWithResult();
                break;

            case R.id.delete_iv:
                showDeleteDialog();
                break;
        }
    }

    public final void refreshView() {
        // Called after a removal, so the counter and the adapter both reflect the shortened list
        // before the page is re-selected.
        positionTv.setText((position + 1) + "/" + imageList.size());
        adapter.notifyDataSetChanged();
        viewPager.setCurrentItem(position);
    }

    public final void showDeleteDialog() {
        new ConfirmDialog(this, getString(R.string.do_you_want_delete_picture)) {

            @Override
            public void onConfirm() {
                super.onConfirm();
                // Removes the image on the current page. refreshView then updates the counter,
                // notifies the adapter and re-selects the position.
                imageList.remove(position);
                // Deleting the only remaining image closes the viewer and returns an empty list.
                if (imageList.isEmpty()) {
                    adapter.notifyDataSetChanged();
                    dismiss();
                    finishWithResult();
                    return;
                }
                // Keeps the index in range: with 3 images, deleting index 2 leaves 2, so position
                // becomes min(2, 1) = 1; deleting index 0 keeps 0, which now shows the former
                // second image.
                position = Math.min(position, imageList.size() - 1);
                refreshView();
                dismiss();
            }
        }.show();
    }

}
