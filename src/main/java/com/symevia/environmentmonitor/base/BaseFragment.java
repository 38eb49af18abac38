package com.symevia.environmentmonitor.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base fragment: subclasses build their view in onCreateFragmentView, then setListener runs;
 * onFragmentFirstVisible runs once, the first time the fragment is resumed and not hidden.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * This is cleared on the first dispatch and never set back, so onFragmentFirstVisible runs
     * once per fragment instance, even if the view is later rebuilt.
     */
    private boolean firstVisible = true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = onCreateFragmentView(inflater, container);
        // This runs after the subclass has built its view, so listeners can reach the views.
        setListener();
        return view;
    }

    public abstract View onCreateFragmentView(LayoutInflater inflater, ViewGroup container);

    /**
     * Runs once, after the view exists, when the fragment is first shown to the user.
     */
    protected void onFragmentFirstVisible() {
    }

    protected void setListener() {
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatchFirstVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A fragment added hidden and shown later becomes visible here, not in onResume.
        if (!hidden) {
            dispatchFirstVisible();
        }
    }

    private void dispatchFirstVisible() {
        // onHiddenChanged can fire before the fragment is resumed or has a view; only when all
        // four hold is the fragment actually on screen.
        if (firstVisible && isResumed() && !isHidden() && getView() != null) {
            firstVisible = false;
            onFragmentFirstVisible();
        }
    }
}
