/*
 * Unlocks a gesture-password screen by turning each drawn cell into a digit, building a digit
 * string and sending it with the stored user id to the server for checking. On create it first
 * asks the server whether a gesture password exists, and it switches to the setup screen when the
 * reply is not a success. The pattern listener adds digits to main_pd, and index tracks the next
 * cell to read. The check callback resets both after any failure or error, then either clears the
 * drawing or, after five counted failures, starts a 30 second lockout. A popup lets the user
 * verify their login password to reach setup, and the forget link opens a modify screen.
 */
package com.cyvevel.panto_cdcm.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.bean.ResultBase;
import com.cyvevel.panto_cdcm.internet.PantoInternetUtils;
import com.cyvevel.panto_cdcm.internet.PantoOkCallBack;
import com.cyvevel.panto_cdcm.utils.CommonUtil;
import com.cyvevel.panto_cdcm.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cdcm.view.LockPatternView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 解锁手势密码
 */
public class UnlockGesturePasswordActivity extends Activity implements View.OnClickListener {

	private LockPatternView mLockPatternView;//手势密码控件
	private Toast mToast;//提示
	private Animation mShakeAnim;//抖动
	private TextView mHeadTextView;//提示标题
	private int mFailedPatternAttemptsSinceLastTimeout = 0;//存放手势密码错误次数
	private CountDownTimer mCountdownTimer = null;
	private Handler mHandler = new Handler();
	private LinearLayout back;
	private TextView gesturepwd_unlock_forget;
	private TextView gesturepwd_unlock_modify;
	private LinearLayout gesturepwd_root;
	private PopupWindow mPopupWindow;
	private TextView mAcount;
	private EditText mEtSearch;
	private LinearLayout mNext_stept;
	/**
	 * Position in the pattern list of the next cell to convert. It must stay in step with main_pd,
	 * so every place that clears main_pd also sets this back to 0.
	 */
	private int index = 0;
	/**
	 * Digits 1 to 9 of the drawn cells, in drawing order. For example, the top row left to right
	 * and then the centre cell gives "1235".
	 */
	private String main_pd="";
	private boolean issetpassword=false;
	private boolean checkpassword=false;

	/**
	 * Posted 2 seconds after a wrong pattern. The listener removes it when a new drawing starts or
	 * the pattern is cleared, so a pending clear cannot wipe a fresh drawing.
	 */
	private Runnable mClearPatternRunnable = new Runnable() {
		public void run() {
			mLockPatternView.clearPattern();
		}
	};
	protected LockPatternView.OnPatternListener mChooseNewLockPatternListener = new LockPatternView.OnPatternListener() {
		public void onPatternStart() {
			mLockPatternView.removeCallbacks(mClearPatternRunnable);
			patternInProgress();
		}

		public void onPatternCleared() {
			mLockPatternView.removeCallbacks(mClearPatternRunnable);
		}

		// The digit string for this pattern is already in main_pd from onPatternCellAdded. The
		// list is passed along only so its size can be checked on failure.
		public void onPatternDetected(List<LockPatternView.Cell> pattern) {
			if(pattern != null){
				initCheckPassword(pattern);
			}
		}

		// Reads the element at index rather than the last element, so index must equal the number
		// of cells already handled. For example, a first cell at column 2, row 1 gives
		// numChange(2,1)=6, so main_pd becomes "6" and index becomes 1.
		public void onPatternCellAdded(List<LockPatternView.Cell> pattern) {
			if(pattern != null){
				int column = pattern.get(index).getColumn();
				int row = pattern.get(index).getRow();
				int num = numChange(column, row);
				main_pd = main_pd + num;
				index ++;
			}
		}

		private void patternInProgress() {
		}

	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_unlock_gesture_password);

		// 初始化判断是否设置过密码
		initIsSetPassword();

		// 初始化控件
		mLockPatternView = (LockPatternView) findViewById(R.id.gesturepwd_unlock_lockview);
		mLockPatternView.setOnPatternListener(mChooseNewLockPatternListener);
		mLockPatternView.setTactileFeedbackEnabled(true);

		mHeadTextView = (TextView) findViewById(R.id.gesturepwd_unlock_text);
		back = (LinearLayout) findViewById(R.id.back);
		back.setOnClickListener(this);

		gesturepwd_root = (LinearLayout) findViewById(R.id.gesturepwd_root);

		gesturepwd_unlock_forget = (TextView) findViewById(R.id.gesturepwd_unlock_forget);
		gesturepwd_unlock_modify = (TextView) findViewById(R.id.gesturepwd_unlock_modify);


		// 添加动画
		mShakeAnim = AnimationUtils.loadAnimation(this, R.anim.shake_x);

		//得到popupwindow的view
		View popupWindow = LayoutInflater.from(UnlockGesturePasswordActivity.this).inflate(R.layout.payroll_popupwindow,
				null);
		// Non-focusable at construction, then made focusable so the EditText inside can take
		// input. The background drawable together with outside-touchable lets a touch outside the
		// popup dismiss it.
		mPopupWindow = new PopupWindow(popupWindow, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, false);
		mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
		mPopupWindow.setOutsideTouchable(true);
		mPopupWindow.setFocusable(true);
		mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				// Restores the white background that was dimmed when the popup was shown.
				gesturepwd_root.setBackgroundColor(getResources().getColor(R.color.text_color_white));
			}
		});
		mAcount = (TextView)popupWindow.findViewById(R.id.acount);
		mEtSearch = (EditText) popupWindow.findViewById(R.id.etSearch);
		mNext_stept = (LinearLayout) popupWindow.findViewById(R.id.Next_Stept);
		mNext_stept.setOnClickListener(this);

		gesturepwd_unlock_forget.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// 忘记密码,进行修改密码操作
				Intent intent = new Intent(UnlockGesturePasswordActivity.this, ModifyGesturePassWord.class);
				startActivity(intent);
				finish();
			}
		});

		gesturepwd_unlock_modify.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				//显示popupwindow
				mPopupWindow.showAtLocation(
						getLayoutInflater().inflate(R.layout.activity_unlock_gesture_password, null),
						Gravity.CENTER, 0, 0);
				// Dims the screen behind the popup. The dismiss listener above undoes this.
				gesturepwd_root.setBackgroundColor(getResources().getColor(R.color.text_color_dark_gray));
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes a pending lockout and stops a running countdown, so neither touches views after
		// the activity is gone.
		mHandler.removeCallbacks(attemptLockout);
		if(mCountdownTimer != null){
			mCountdownTimer.cancel();
		}
	}

	/**
	 * 是否设置过手势密码
	 */
	private void initIsSetPassword(){
		// A GET request with userid. A success reply means a password exists. Any other parsed
		// reply opens the setup screen and finishes this one. A network error is ignored, which
		// leaves this screen open.
		Map<String,String> map = new HashMap<>();
		map.put("userid", SharedPrefrenceUtil.getUserID(this));
		PantoInternetUtils.getRequest(this, "http://203.0.113.10:7201/api/v1/Paysheet/IsSetGesturePassword", map, new PantoOkCallBack() {
			@Override
			public void onSuccess(String json) {
				Gson gson = new Gson();
				ResultBase resultBase = gson.fromJson(json,new TypeToken<ResultBase>(){}.getType());
				if(resultBase.isSuccess()){
					issetpassword = true;
				}else {
					issetpassword = false;
				}
                if (!issetpassword) {
                    startActivity(new Intent(UnlockGesturePasswordActivity.this,ModifyGesturePassWordOneActivity.class));
                    finish();
                }
			}

			@Override
			public void onError(String error) {

			}
		});
	}

	/**
	 * 发送手势密码给后台做校验
	 */
	private void initCheckPassword(final List<LockPatternView.Cell> pattern) {
		// Sends the accumulated main_pd, not the pattern list itself.
		HashMap<String, String> map = new HashMap<>();
		map.put("userid", SharedPrefrenceUtil.getUserID(this));
		map.put("GesturePassword",main_pd);
		PantoInternetUtils.postRequest(this, "http://203.0.113.10:7201/api/v1/Paysheet/CheckGesturePassword", map, new PantoOkCallBack() {
			@Override
			public void onSuccess(String json) {
				Gson gson = new Gson();
				ResultBase resultBase = gson.fromJson(json,new TypeToken<ResultBase>(){}.getType());
				// A success reply opens the payroll screen and finishes this one.
				if(resultBase.isSuccess()){

					checkpassword = true;
					Intent intent = new Intent(UnlockGesturePasswordActivity.this, PayrollActivity.class);
					startActivity(intent);
					finish();
					showToast("解锁成功");
				}else {
					checkpassword = false;
					// 判断连接的点数
					if (pattern.size() >= 4) {//连接了至少4个点
						mFailedPatternAttemptsSinceLastTimeout++;
						mHeadTextView.setTextColor(Color.parseColor("#AF3809"));
						mHeadTextView.setText("密码输入错误");
						index = 0;
						main_pd = "";
					}else{
						showToast("至少连接四个点");
						index = 0;
						main_pd = "";
					}
					// 判断错误次数是否达到五次
					if (mFailedPatternAttemptsSinceLastTimeout >= 5) {
						mHandler.postDelayed(attemptLockout, 2000);
						index = 0;
						main_pd = "";
					} else {
						mLockPatternView.postDelayed(mClearPatternRunnable, 2000);
						index = 0;
						main_pd = "";
					}
				}

			}

			@Override
			public void onError(String error) {
				// Resets the digit state so the next drawing starts from an empty string. The
				// drawn pattern stays on screen.
				index = 0;
				main_pd = "";
			}
		});
	}

	@Override
	public void onClick(View view) {

		switch (view.getId()) {
		case R.id.back:
			//后退
			finish();
			break;
		case R.id.Next_Stept:
			// Verifies the login password typed into the popup. An empty entry shows a message and
			// sends no request.
			String password = mEtSearch.getText().toString();
			if (CommonUtil.isNullOrEmpty(password)){
				mAcount.setTextColor(Color.parseColor("#AF3809"));
				mAcount.setText("密码为空，请重新输入");
				return;
			}
			Map<String,String> map = new HashMap<>();
			map.put("UserID", SharedPrefrenceUtil.getUserID(this));
			map.put("password", password);
			PantoInternetUtils.getRequest(this, "http://203.0.113.10:7201/api/v1/Common/VerifyPassword", map, new PantoOkCallBack() {
				@Override
				public void onSuccess(String json) {
					Gson gson = new Gson();
					ResultBase resultBase = gson.fromJson(json,new TypeToken<ResultBase>(){}.getType());
					// A correct login password leads to the gesture setup screen.
					if(resultBase.isSuccess()){
						Intent intent = new Intent(UnlockGesturePasswordActivity.this, ModifyGesturePassWordOneActivity.class);
						startActivity(intent);
						finish();
					}else{
						mAcount.setTextColor(Color.parseColor("#AF3809"));
						mAcount.setText("登录密码输入错误");
					}
				}

				@Override
				public void onError(String error) {
					mAcount.setText("登录密码输入错误");
				}
			});
			break;
		default:
			break;
		}
	}

	//错误次数过多时锁定手势输入并倒计时
	Runnable attemptLockout = new Runnable() {

		@Override
		public void run() {
			mLockPatternView.clearPattern();
			mLockPatternView.setEnabled(false);
			// Runs for 30001 ms with a tick every 1000 ms. At about 30001 ms left, 30001/1000 − 1
			// = 29, so "29 秒后重试" shows. Once fewer than 2000 ms remain the value is 0, and the
			// prompt and white colour return.
			mCountdownTimer = new CountDownTimer(
					30001L, 1000) {

				@Override
				public void onTick(long millisUntilFinished) {
					int secondsRemaining = (int) (millisUntilFinished / 1000) - 1;
					if (secondsRemaining > 0) {
						mHeadTextView.setText(secondsRemaining + " 秒后重试");
					} else {
						mHeadTextView.setText("请绘制手势密码");
						mHeadTextView.setTextColor(Color.WHITE);
					}
				}

				@Override
				public void onFinish() {
					// Re-enables drawing and clears the failure count, so a new run of five
					// failures is needed to lock again.
					mLockPatternView.setEnabled(true);
					mFailedPatternAttemptsSinceLastTimeout = 0;
				}
			}.start();
		}
	};

	/** 矩阵转换
	 * 控件是一个3*3的矩形，按行把点转换为1到9的数字
	 * @param x 列
	 * @param y 行
	 * @return 对应的数字
	 */
	private int numChange(int x,int y){
		// Row-major numbering where y is the row and x is the column. For example, x=2 and y=1
		// gives 2+4=6. A row outside 0 to 2 returns 0.
		int i = 0;
		if(y == 0){
			i = x+1;
		}else if(y == 1){
			i = x+4;
		}else if(y == 2){
			i = x+7;
		}
		return i;
	}


	private void showToast(CharSequence message){

		// Reuses one Toast, so a new message replaces the text of the current one instead of
		// queuing another.
		if(mToast == null){
			mToast = Toast.makeText(UnlockGesturePasswordActivity.this, message, Toast.LENGTH_SHORT);
			mToast.setGravity(Gravity.CENTER,0 , 0);
		}else{
			mToast.setText(message);
		}
		mToast.show();
	}
}
