/*
 * Shows the user's tasks in a two-page ViewPager with a tab strip. Child pages report lifecycle
 * states through onStateChanged into stateSubject. The subscription built in onActivityCreated
 * passes those states through isCreateView and loadTasks and renders the resulting pair, first
 * into page 0 and second into page 1; errors go to StateErrorAction. The IS_OPEN_MY_TASK
 * preference is set while the fragment is started, and views and subscription are released
 * together in onDestroyView.
 */
package com.pelnorel.android.shard.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerTabStrip;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pelnorel.android.shard.CWApplication;
import com.pelnorel.android.shard.fragment.base.BaseFragment;
import com.pelnorel.android.shard.fragment.base.FragmentInteraction;
import com.pelnorel.android.shard.fragment.base.FragmentInteractionListener;
import com.pelnorel.android.shard.helper.Subscriptions;
import com.pelnorel.android.shard.model.Task;
import com.pelnorel.android.shard.util.ToastUtil;

import f.h.i;

import jp.ecstudio.chatworkandroid.R;

public class SQLiteMyTaskFragment extends BaseFragment implements FragmentInteractionListener {
	private static final String TAG = SQLiteMyTaskFragment.class.getSimpleName();

	private static Looper mainLooper;
	private static Handler handler;
	static {
		mainLooper = Looper.getMainLooper();
		handler = new Handler(mainLooper);
	}

	public static SQLiteMyTaskFragment newInstance() {
		final SQLiteMyTaskFragment fragment = new SQLiteMyTaskFragment();
		Bundle args = fragment.getArguments();
		if (args == null) {
			args = new Bundle();
		}
		fragment.setArguments(args);
		return fragment;
	}

	@Bind(R.id.my_task_list_pager)
	public ViewPager mViewPager;

	@Bind(R.id.my_task_list_strip)
	public PagerTabStrip mPagerTabStrip;

	private Subscriptions subscriptions;

	/**
	 * Receives every state from onStateChanged; only the subscription built in onActivityCreated
	 * reads it.
	 */
	private final f.i.c_2<FragmentInteraction> stateSubject = f.i.c_2.b();

	@Override
	public final void onStateChanged(FragmentInteraction state) {
		stateSubject.a_(state);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_my_task_list, container, false);
		// Fills mViewPager and mPagerTabStrip, which onActivityCreated configures, so the view
		// must be created first.
		ButterKnife.bind(this, root);
		return root;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Recreated each time onActivityCreated runs and unsubscribed in onDestroyView, pairing
		// each view with one subscription.
		subscriptions = new Subscriptions();

		mPagerTabStrip.setTextSpacing(0);
		mPagerTabStrip.setDrawFullUnderline(true);
		mPagerTabStrip.setTabIndicatorColorResource(R.color.pelnorel_red);
		mPagerTabStrip.setTextColor(ContextCompat.getColor(getActivity(), R.color.pelnorel_cream));

		final TaskPagerAdapter adapter = new TaskPagerAdapter(getChildFragmentManager(), getActivity());
		mViewPager.setAdapter(adapter);

		subscriptions.add(stateSubject
				.a(f.d.a.k.a)
				.a(state -> isCreateView(state))
				.b(1)
				.b(state -> loadTasks())
				.a(i.a())
				.a(pair -> {
					// instantiateItem returns the page fragments at positions 0 and 1; the adapter
					// must supply SQLiteTaskListFragment pages there for the casts to succeed.
					final SQLiteTaskListFragment activeTask = (SQLiteTaskListFragment) adapter.instantiateItem(mViewPager, 0);
					final SQLiteTaskListFragment doneTask = (SQLiteTaskListFragment) adapter.instantiateItem(mViewPager, 1);
					activeTask.renderTasks(pair.first);
					doneTask.renderTasks(pair.second);
				}, new StateErrorAction(this)));
	}

	@Override
	public void onStart() {
		// The flag is written before super.onStart and removed, not set false, in onStop, so it is
		// present only between onStart and onStop.
		CWApplication.getSharedPrefs().edit().putBoolean("IS_OPEN_MY_TASK", true).apply();
		super.onStart();
	}

	@Override
	public void onStop() {
		CWApplication.getSharedPrefs().edit().remove("IS_OPEN_MY_TASK").apply();
		super.onStop();
	}

	@Override
	public void onDestroyView() {
		// Unbinding nulls the view fields, and unsubscribing ends the chain that renders into the
		// pager.
		ButterKnife.unbind(this);
		subscriptions.unsubscribeAll();
		super.onDestroyView();
	}

	/**
	 * Returns a boxed Boolean that is true only for CREATE_VIEW.
	 */
	static Boolean isCreateView(FragmentInteraction state) {
		return state == FragmentInteraction.CREATE_VIEW;
	}

	static f.a_2 loadTasks() {
		return Task.observeMyTasks();
	}

	/**
	 * Needs the fragment attached, since the toast context comes from getActivity.
	 */
	static void showError(SQLiteMyTaskFragment fragment) {
		ToastUtil.INSTANCE.show(fragment.getActivity().getApplicationContext(), R.string.raise_error);
	}
}
