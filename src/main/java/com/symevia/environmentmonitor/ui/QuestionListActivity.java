/*
 * Lists FAQ entries in two tabs, text answers and video answers, taken from one response fetched
 * when the screen opens. The response is kept in questionModel. Tab 0 shows its getWord list and
 * the other tab its getVideo list, each swap going through the adapter. Tapping a row opens
 * QuestionDetailActivity with that entry's id.
 */
package com.symevia.environmentmonitor.ui;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.symevia.environmentmonitor.adapter.QuestionAdapter;
import com.symevia.environmentmonitor.base.BaseActivity;
import com.symevia.environmentmonitor.databinding.ActivityQuestionListBinding;
import com.symevia.environmentmonitor.entity.QuestionModel;
import com.symevia.environmentmonitor.entity.TabEntity;
import com.symevia.environmentmonitor.retrofit.Interface.QuestionInterface;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class QuestionListActivity extends BaseActivity implements View.OnClickListener {

    ActivityQuestionListBinding mBinding;
    private QuestionAdapter questionAdapter;
    /**
     * Null until the first successful response; the tab listener checks it before use.
     */
    private QuestionModel questionModel;
    private ArrayList<CustomTabEntity> tabs = new ArrayList<>();
    /**
     * Tab order fixes the mapping used in onTabSelect: index 0 shows getWord, index 1 shows
     * getVideo.
     */
    private String[] tabTitles = new String[]{"问题解答", "视频解答"};

    @Override
    protected void initViews() {
        mBinding = ActivityQuestionListBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mBinding.rvList.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        questionAdapter = new QuestionAdapter(this);
        mBinding.rvList.setAdapter(questionAdapter);
        // Replaces the field's initial list, so the tabs are rebuilt from tabTitles each time
        // initViews runs.
        tabs = new ArrayList<>();
        for (int i = 0; i < tabTitles.length; i++) {
            tabs.add(new TabEntity(tabTitles[i]));
        }
        mBinding.tab.setTabData(tabs);
        // Starts on tab 0, matching the getWord list that the response fills in.
        mBinding.tab.setCurrentTab(0);
        getEnvcatFaqListGroupByType();
    }

    @Override
    protected void initTitleData() {
        super.initTitleData();
        mBinding.header.tvTitle.setText("常见问题");
    }

    @Override
    protected void setListener() {
        super.setListener();
        mBinding.header.ivLeft.setOnClickListener(this);
        mBinding.tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab switches before the response arrives do nothing. The no-data view follows
                // the list of the selected tab.
                if (questionModel != null) {
                    if (position == 0) {
                        questionAdapter.notifyDataSetChanged(questionModel.getWord());
                    } else {
                        questionAdapter.notifyDataSetChanged(questionModel.getVideo());
                    }
                    boolean hasData = questionAdapter.getData().size() > 0;
                    mBinding.tvNoData.setVisibility(hasData ? View.GONE : View.VISIBLE);
                    mBinding.rvList.setVisibility(hasData ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        questionAdapter.setOnItemClickListener(new QuestionAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // getData holds whichever list the current tab loaded, so position indexes that
                // list.
                QuestionModel.SubQuestion subQuestion = questionAdapter.getData().get(position);
                Intent intent = new Intent(QuestionListActivity.this, QuestionDetailActivity.class);
                // Sent as a String because QuestionDetailActivity reads it with getStringExtra,
                // which returns null for an extra of another type.
                intent.putExtra("id", String.valueOf(subQuestion.getId()));
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the header's back button is registered with this listener.
        finish();
    }

    public void getEnvcatFaqListGroupByType() {
        QuestionInterface.getEnvcatFaqListGroupByType(this, getTag(), true, new QuestionInterface.EnvcatFaqListGroupByTypeRequest() {
            @Override
            public void onSuccess(QuestionModel questionModel) {
                // A null model leaves questionModel null, so tab switches keep doing nothing.
                if (questionModel != null) {
                    QuestionListActivity.this.questionModel = questionModel;
                    if (questionModel.getWord().size() > 0) {
                        mBinding.tvNoData.setVisibility(View.GONE);
                        mBinding.rvList.setVisibility(View.VISIBLE);
                        questionAdapter.notifyDataSetChanged(questionModel.getWord());
                    } else {
                        // An empty getWord list only switches to the no-data view; the adapter is
                        // not given the list.
                        mBinding.tvNoData.setVisibility(View.VISIBLE);
                        mBinding.rvList.setVisibility(View.GONE);
                    }
                }
            }

            // On error nothing changes and questionModel stays null, so the tabs remain inactive.
            @Override
            public void onError(int code) {

            }
        });
    }
}
