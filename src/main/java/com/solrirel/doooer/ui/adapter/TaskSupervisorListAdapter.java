/*
 * Renders one row per supervisor record in a list built on a holder-based adapter base class.
 * onCreateViewHolder inflates the row layout and the holder looks up its child views once in its
 * constructor; onBindNewData then fills them from a record: the supervisor's avatar, name and
 * three counts, a summary line, and a row of executor avatars with their counts that is rebuilt
 * from scratch on every bind.
 */
package com.solrirel.doooer.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.action.image.ImageDisplayer;
import com.solrirel.doooer.model.entity.ExecuterStatistic;
import com.solrirel.doooer.model.entity.SupervisorUserInfo;
import com.solrirel.doooer.model.entity.TaskSupervisorInfo2;
import com.solrirel.doooer.ui.widget.DoooerAvatarImageView;
import com.braronia.ify.util.ResLoader;
import com.braronia.ify.util.ViewFinder;
import com.braronia.ify.view.PathImage;
import com.braronia.ify.view.widget.ViewHolderAdapter;

import java.util.ArrayList;

public class TaskSupervisorListAdapter extends ViewHolderAdapter {

    public TaskSupervisorListAdapter(Context context) {
        super(context);
    }

    /**
     * Receives the view type from onCreateViewHolder in its position parameter and ignores it, so
     * every row uses the same layout.
     */
    protected SupervisorViewHolder createViewHolder(ViewGroup parent, int position) {
        View v = ViewFinder.inflate(getContext(), R.layout.adapter_task_supervisor, null);
        SupervisorViewHolder holder = new SupervisorViewHolder(v);

        return holder;
    }

    @Override
    protected ViewHolderAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(parent, viewType);
    }

    /**
     * Holds the child views found once per inflated row, so binding only sets their contents.
     */
    static class SupervisorViewHolder extends ViewHolderAdapter.ViewHolder<TaskSupervisorInfo2> {
        private DoooerAvatarImageView avatarView;
        private TextView nameView;
        private TextView evidenceNumView;
        private TextView totalNumView;

        private TextView supervisedNumView;
        private TextView executingNumView;

        private LinearLayout executerContainer;

        public SupervisorViewHolder(View itemView) {
            super(itemView);

            avatarView = (DoooerAvatarImageView) ViewFinder.findViewById(itemView, R.id.adapter_task_supervisor_avatar);
            nameView = (TextView) ViewFinder.findViewById(itemView, R.id.adapter_task_supervisor_name);
            evidenceNumView = (TextView) ViewFinder.findViewById(itemView, R.id.adapter_task_supervisor_evidence_num);
            supervisedNumView = (TextView) ViewFinder.findViewById(itemView, R.id.adapter_task_supervisor_sup_num);
            executingNumView = (TextView) ViewFinder.findViewById(itemView, R.id.adapter_task_supervisor_exe_num);
            totalNumView = (TextView) ViewFinder.findViewById(itemView, R.id.adapter_task_supervisor_num);
            executerContainer = (LinearLayout) ViewFinder.findViewById(itemView, R.id.adapter_task_supervisor_container);
        }

        @Override
        public void onBindNewData(TaskSupervisorInfo2 taskAllSupervisorInfoEntity, int i) {
            SupervisorUserInfo userInfo = taskAllSupervisorInfoEntity.getSupervisorsInfo();

            ImageDisplayer.getInstance().displayImage(userInfo.getAvatar(), avatarView);
            avatarView.setUserId(userInfo.getUserId());
            nameView.setText(userInfo.getNickname());
            // Appending an empty string turns each count into text; passing a bare int to setText
            // would be read as a string resource id instead.
            evidenceNumView.setText(taskAllSupervisorInfoEntity.getEvidenceTotal() + "");
            supervisedNumView.setText(taskAllSupervisorInfoEntity.getSupervisorsTaskTotal() + "");
            executingNumView.setText(taskAllSupervisorInfoEntity.getExecutorTaskTotal() + "");

            int supervisorExecutorTotal = taskAllSupervisorInfoEntity.getSupervisorsExecutorTotal();

            // A positive executor total fills the supervise_num format string, for example 4
            // yields that string with 4 in it; zero or a negative value shows the fixed
            // supervise_all string instead.
            if (supervisorExecutorTotal > 0) {
                totalNumView.setText(ResLoader.loadFormats(context, R.string.adapter_supervisor_list_supervise_num, supervisorExecutorTotal));
            } else {
                totalNumView.setText(ResLoader.loadText(context, R.string.adapter_supervisor_list_supervise_all));
            }

            // Clearing first is needed because holders are reused: without it a rebound row would
            // keep the previous record's executor views and add new ones after them.
            executerContainer.removeAllViews();
            ArrayList<ExecuterStatistic> spExeStatistic = taskAllSupervisorInfoEntity.getSpExeStatistic();
            // A null statistic list leaves the container empty; otherwise one small frame is
            // inflated per entry, in list order.
            if (spExeStatistic != null) {
                for (ExecuterStatistic s : spExeStatistic) {
                    FrameLayout f = (FrameLayout) ViewFinder.inflate(context, R.layout.view_supervisor_executers, null);
                    PathImage exePathImage = (PathImage) ViewFinder.findViewById(f, R.id.view_sup_exe_avatar);
                    TextView exeNumV = (TextView) ViewFinder.findViewById(f, R.id.view_sup_exe_evidence_num);

                    ImageDisplayer.getInstance().displayImage(s.getAvatar(), exePathImage);
                    // Same string conversion as above, so the count is shown as a number rather
                    // than looked up as a resource.
                    exeNumV.setText(s.getCount() + "");

                    executerContainer.addView(f);
                }
            }
        }
    }
}
