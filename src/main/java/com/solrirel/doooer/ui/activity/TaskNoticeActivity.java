/*
 * Shows a tabbed notice screen: a ViewPager backed by TaskNoticePagerAdapter is bound to a
 * PagerSlidingTabStrip and opens on the tab named in the launch intent. onCreate reads and bounds
 * that tab index, builds the views, then registers with the session's task business object so that
 * each unhandled-count update refreshes the adapter's badge numbers. onDestroy removes that
 * registration.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.solrirel.doooer.R;
import com.solrirel.doooer.biz.BaseBiz;
import com.solrirel.doooer.biz.BizUnHandleObserver;
import com.solrirel.doooer.biz.Session;
import com.solrirel.doooer.ui.adapter.TaskNoticePagerAdapter;
import com.solrirel.doooer.util.ActivityJumper;
import com.solrirel.doooer.util.MathUtils2;
import com.braronia.ify.util.ResLoader;
import com.braronia.ify.util.ViewFinder;
import com.braronia.ify.view.PagerSlidingTabStrip;

public class TaskNoticeActivity extends BaseActivity implements View.OnClickListener, BizUnHandleObserver {
    /**
     * Intent extra key shared by luanch, which writes the starting tab, and readIntent, which
     * reads it back.
     */
    private static final String KEY_CURRENT_POS = "current_pos";

    /**
     * 用于启动任务通知Activity
     * @param context
     * @param currentPos 打开时选择哪个选项卡
     */
    public static void luanch(Context context, int currentPos) {
        // Slides the screen in from the right while the caller fades out; the back animations
        // reverse this.
        ActivityJumper.newJumper()
                .setAheadInAnimation(R.anim.activity_push_in_right)
                .setAheadOutAnimation(R.anim.activity_alpha_out)
                .setBackInAnimation(R.anim.activity_alpha_in)
                .setBackOutAnimation(R.anim.activity_push_out_right)
                .putInt(KEY_CURRENT_POS, currentPos)
                .jump(context, TaskNoticeActivity.class);
    }

    private LinearLayout backView;
    private PagerSlidingTabStrip tabStrip;
    private ViewPager viewPager;
    private TaskNoticePagerAdapter pagerAdapter;

    /**
     * Stays 0 when the intent carries no extra, because readIntent passes the current value as the
     * default.
     */
    private int currentPos = 0; //表示当前打开时选中的是哪个选项卡

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntent();
        initViews();
        // Registration comes only after initViews, because onBizUnHandleUpdate uses pagerAdapter
        // and would hit a null field if a callback arrived earlier.
        Session.getSession().getTaskBiz().registBizUnHandleObserver(this);
    }

    private void readIntent() {
        currentPos = getIntent().getIntExtra(KEY_CURRENT_POS, currentPos);
        // Bounds the index with MathUtils2.clamp, using 2 and 0, before it reaches setCurrentItem.
        currentPos = MathUtils2.clamp(currentPos, 2, 0);
    }

    private void initViews() {
        setContentView(R.layout.activity_tasknotice);
        //查找控件
        backView = ViewFinder.findViewById(this, R.id.activity_tasknotice_back);
        tabStrip = ViewFinder.findViewById(this, R.id.activity_tasknotice_psts);
        viewPager = ViewFinder.findViewById(this, R.id.activity_tasknotice_viewpager);

        pagerAdapter = new TaskNoticePagerAdapter(this, getSupportFragmentManager());
        //关联数据
        viewPager.setAdapter(pagerAdapter);
        // The strip takes its tabs from the pager, so the adapter has to be set on the pager
        // first.
        tabStrip.setViewPager(viewPager);

        //选中选项卡的文字颜色
        tabStrip.setCurrentTabTextColor(ResLoader.loadColor(this, R.color.font_red));
        //默认选中选项卡
        viewPager.setCurrentItem(currentPos);
        //设置响应控件
        backView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_tasknotice_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops the business object from calling back into a destroyed
        // activity.
        Session.getSession().getTaskBiz().unRegistBizUnHandleObserver(this);
    }

    @Override
    public void onBizUnHandleUpdate(BaseBiz biz) {
        // Can arrive at any time between registration in onCreate and removal in onDestroy.
        pagerAdapter.updateBadgeNumberDisplay();
    }
}
