/*
 * Shows two tabs of experience cards, running and finished, as fragments swapped inside one
 * container by a radio group. initData opens the running tab, and each radio change calls
 * setClick. setClick reuses fragments already held in fields or in the fragment manager by tag,
 * hides both, then adds or shows the chosen one. Fragments are created only on first use and kept
 * afterwards, so switching back does not rebuild them.
 */
package com.evsavel.partshelper.activitys.experienceCard;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseFragmentActivity;
import com.evsavel.partshelper.qwj.ui.marketing.experience.ExperienceCardFinishFragment;
import com.evsavel.partshelper.qwj.ui.marketing.experience.ExperienceCardIngFragment;
import com.evsavel.partshelper.views.MyTitleBar;

public class ExperienceCardListActivity extends BaseFragmentActivity {

    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.view_group)
    RadioGroup groupView;
    private ExperienceCardFinishFragment finishFragment;
    private ExperienceCardIngFragment ingFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_experience_card_list);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {

    }

    @Override
    protected void initData() {
        // Opens the running tab first, matching index 0 in the radio listener.
        setClick(0);
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        groupView.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Checked ids other than the two tab buttons are ignored.
                switch (checkedId) {
                    case R.id.view_ing:
                        setClick(0);
                        break;
                    case R.id.view_finish:
                        setClick(1);
                        break;
                }
            }
        });
    }

    private void setClick(int index){
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // After recreation the fragment manager may already hold restored tabs; reuse them.
        if (ingFragment == null) ingFragment = (ExperienceCardIngFragment) getSupportFragmentManager().findFragmentByTag("ing");
        if (finishFragment == null) finishFragment = (ExperienceCardFinishFragment) getSupportFragmentManager().findFragmentByTag("finish");
        // Hiding both first leaves only the chosen tab visible. Example: a first setClick(0) finds
        // nothing, hides nothing and adds a new running fragment tagged "ing"; setClick(1) then
        // hides it and adds "finish"; another setClick(0) hides "finish" and shows the existing
        // "ing".
        hideFragment(transaction);
        // An index other than 0 or 1 still commits a transaction that hides both tabs.
        switch (index) {
            case 0:
                if (ingFragment == null) {
                    ingFragment = new ExperienceCardIngFragment();
                    transaction.add(R.id.content_frame, ingFragment, "ing");
                } else transaction.show(ingFragment);
                break;
            case 1:
                if (finishFragment == null) {
                    finishFragment = new ExperienceCardFinishFragment();
                    transaction.add(R.id.content_frame, finishFragment, "finish");
                } else transaction.show(finishFragment);
                break;
        }
        // Commits even after state has been saved, in which case this change may be lost when the
        // activity is restored.
        transaction.commitAllowingStateLoss();

    }

    private void hideFragment(FragmentTransaction transaction) {
        if (ingFragment != null) transaction.hide(ingFragment);
        if (finishFragment != null) transaction.hide(finishFragment);
    }
}
