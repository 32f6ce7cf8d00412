/*
 * Computes mortgage repayments as the user edits loan amounts, rates, terms and loan type, and
 * shows the monthly payment, total repaid and total interest. Text watchers, pickers, radio
 * buttons and rate-selection results all lead to updateTypeOneData or updateTypeTwoData. These
 * call calculateTypeOne (equal monthly payments) or calculateTypeTwo (equal principal) once for
 * each loan part. Part 1 uses the first amount, term nianx and the rate in gjjlvv. Part 2, used
 * only for a combined loan, uses the second amount, nianx2 and the rate in lvv. Each part keeps
 * its results in its own fields, and the result views show the sum of both parts.
 */
package com.example.mjxjyb.main.info.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.MyOptionsPickerView;
import com.example.mjxjyb.BaseActivity;
import com.example.mjxjyb.R;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.a_activity_purchase)
public class PurchaseActivity extends BaseActivity {


	@ViewInject(R.id.toolbar)
	private Toolbar toolbar;

	@ViewInject(R.id.toolbar_title)
	private TextView toolbar_title;

	@ViewInject(R.id.dkje_edit)
	private EditText dkje_edit;

	@ViewInject(R.id.dkje_edit2)
	private EditText dkje_edit2;

	@ViewInject(R.id.nx)
	private TextView nx;

	@ViewInject(R.id.nx2)
	private TextView nx2;

	@ViewInject(R.id.lina)
	private LinearLayout lina;

	@ViewInject(R.id.nxra2)
	private RelativeLayout nxra2;

	@ViewInject(R.id.lvv)
	private TextView lvv;

	@ViewInject(R.id.dkjes)
	private TextView dkjes;

	@ViewInject(R.id.dklx)
	private TextView dklx;

	@ViewInject(R.id.dklxra)
	private RelativeLayout dklxra;

	@ViewInject(R.id.dklxss)
	private TextView dklxss;

	@ViewInject(R.id.nxra)
	private RelativeLayout nxra;

	@ViewInject(R.id.gjjlv)
	private RelativeLayout gjjlv;

	@ViewInject(R.id.gjjlvv)
	private TextView gjjlvv;

	@ViewInject(R.id.yg)
	private TextView yg;

	@ViewInject(R.id.ze)
	private TextView ze;

	@ViewInject(R.id.lx)
	private TextView lx;

	@ViewInject(R.id.zydj)
	private RelativeLayout zydj;

	@ViewInject(R.id.zydj_text)
	private TextView zydj_text;

	@ViewInject(R.id.ckyg)
	private TextView ckyg;

	@ViewInject(R.id.radio0)
	private RadioButton radio0;

	@ViewInject(R.id.radio2)
	private RadioButton radio2;

	@ViewInject(R.id.sdlvs)
	private RelativeLayout sdlvs;

	/**
	 * Scratch values that every calculation overwrites: the yearly rate as a fraction, the monthly
	 * rate, the term in months and the loan amount in yuan; time stays 0 until a first calculation
	 * runs.
	 */
	double rate;
	double montRate;
	int time;
	double mortgage;
	/**
	 * Formatted payment for each month of part 1 and part 2, indexed from 1 to time.
	 */
	String[] monthSum;
	String[] monthSum2;

	DecimalFormat df = new DecimalFormat ("#,###.0");
	/**
	 * Equal-principal results: the monthly decrease and first-month payment of part 1, and the
	 * same values with suffix 2 for part 2.
	 */
	double delta;
	double twoFistMonthSumV;
	double delta2;
	double twoFistMonthSumV2;
	private String twoDeltaMonthSum;
	private String twoSumString;
	private String twoInterestString;
	/**
	 * True while equal monthly payments (radio0) is selected, false for equal principal (radio2).
	 */
	private boolean isRadio=true;


	/**
	 * Pickers for loan type, term of part 1 and term of part 2.
	 */
	private MyOptionsPickerView singlePicker;
	private MyOptionsPickerView singlePicker2;
	private MyOptionsPickerView singlePicker3;

	/**
	 * Terms in years for part 1 and part 2; dkva is the loan type index from the first picker: 0
	 * provident fund, 1 commercial, 2 combined.
	 */
	private int nianx=20;
	private int nianx2=20;
	private int dkva=0;



	@Override

	protected void initView() {
		toolbar.setTitle("");
		toolbar.setNavigationIcon(R.mipmap.fh);//添加返回图标
		setSupportActionBar(toolbar);
		toolbar_title= (TextView) findViewById(R.id.toolbar_title);
		toolbar_title.setText("购房贷款计算器");
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// setChecked does not fire radio0's click listener, so the mode relies on isRadio already
		// starting as true.
		initPickerView();
		radio0.setChecked(true);

	}

	@Override

	protected void initListener() {

		dkje_edit.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// The rate label holds text such as "3.25%"; the percent sign is stripped so it
				// parses as a number.
				String lvs = gjjlvv.getText().toString().replace("%","").trim();
				if(!TextUtils.isEmpty(s)){
					if(isRadio){
						calculateTypeOne(1, s.toString(), String.valueOf(nianx), lvs);
					}else{
						calculateTypeTwo(1, s.toString(), String.valueOf(nianx), lvs);
					}
				}else {
					// An emptied field resets the display and its own part instead of parsing an
					// empty string, so a later calculation adds no stale part.
					monthPay=sum=interest=sum3=interest3=delta=twoFistMonthSumV=0;
					yg.setText("0.00");
					ze.setText("0.00万");
					lx.setText("0.00万");
				}
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});



		dkje_edit2.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				String lvs = lvv.getText().toString().replace("%","").trim();
				if(!TextUtils.isEmpty(s)){
					if(isRadio){
						calculateTypeOne(2, s.toString(), String.valueOf(nianx2), lvs);
					}else{
						calculateTypeTwo(2, s.toString(), String.valueOf(nianx2), lvs);
					}
				}else {
					// Clearing the second amount zeroes only part 2's results, so part 1's values
					// are kept for the next summed display.
					monthPay2=sum2=interest2=sum4=interest4=delta2=twoFistMonthSumV2=0;
					yg.setText("0.00");
					ze.setText("0.00万");
					lx.setText("0.00万");
				}
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});


		dklxra.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				singlePicker.show();
				// Hides the soft keyboard, using the focused view's window token, so it does not
				// sit over the picker.
				InputMethodManager imm = (InputMethodManager) getSystemService(
						Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
		});

		dklx.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				singlePicker.show();
				InputMethodManager imm = (InputMethodManager) getSystemService(
						Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
		});

		nxra.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				singlePicker2.show();

				InputMethodManager imm = (InputMethodManager) getSystemService(
						Context.INPUT_METHOD_SERVICE);
				imm.isActive();
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

			}
		});

		nx.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				singlePicker2.show();

				InputMethodManager imm = (InputMethodManager) getSystemService(
						Context.INPUT_METHOD_SERVICE);
				imm.isActive();
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}

		});

		nxra2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				singlePicker3.show();
				InputMethodManager imm = (InputMethodManager) getSystemService(
						Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
		});

		// Opens rate selection with request code 11; onActivityResult writes the chosen rate into
		// lvv, the part 2 rate.
		sdlvs.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent it=new Intent(PurchaseActivity.this,InterestRateSelectActivity.class);
				it.putExtra("title","商业利率");
				startActivityForResult(it,11);
			}
		});

		gjjlv.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				// A commercial-only loan picks its rate from a different selection screen; both
				// paths use request code 12, so the result always lands in gjjlvv.
				if(dkva==1){
					Intent it=new Intent(PurchaseActivity.this,InterestSdRateSelectActivity.class);
					it.putExtra("title","商业利率");
					startActivityForResult(it,12);
				}else{
					Intent it=new Intent(PurchaseActivity.this,InterestRateSelectActivity.class);
					it.putExtra("title","公积金利率");
					startActivityForResult(it,12);
				}
			}
		});

		gjjlvv.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				if(dkva==1){
					Intent it=new Intent(PurchaseActivity.this,InterestSdRateSelectActivity.class);
					it.putExtra("title","商业利率");
					startActivityForResult(it,12);
				}else{
					Intent it=new Intent(PurchaseActivity.this,InterestRateSelectActivity.class);
					it.putExtra("title","公积金利率");
					startActivityForResult(it,12);
				}
			}
		});

		radio0.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				isRadio=true;
				ckyg.setText("参考月供(元)");
				// The monthly-decrease row only applies to equal principal, so it is hidden here
				// and shown by radio2.
				zydj.setVisibility(View.INVISIBLE);
				updateTypeOneData();
			}
		});

		radio2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				isRadio=false;
				ckyg.setText("首月月供(元)");
				zydj.setVisibility(View.VISIBLE);

				updateTypeTwoData();
			}
		});
	}

	/**
	 * Recalculates equal-principal results from the current fields; a combined loan recalculates
	 * each part whose amount is filled, otherwise only part 1.
	 */
	private void updateTypeTwoData() {
		String lvs = gjjlvv.getText().toString().replace("%","").trim();
		String lvss = lvv.getText().toString().replace("%","").trim();
		String sd = dkje_edit.getText().toString().trim();
		String sd2 = dkje_edit2.getText().toString().trim();
		// time is 0 until some calculation has run, and in that case nothing is recalculated.
		if(time!=0){
			if(dkva==2){
				if(!TextUtils.isEmpty(dkje_edit.getText().toString().trim())){
					calculateTypeTwo(1, sd, String.valueOf(nianx), lvs);
				}
				if(!TextUtils.isEmpty(dkje_edit2.getText().toString().trim())){
					calculateTypeTwo(2, sd2, String.valueOf(nianx2), lvss);
				}
			}else{
				if(!TextUtils.isEmpty(dkje_edit.getText().toString().trim())){
					calculateTypeTwo(1, sd, String.valueOf(nianx), lvs);
				}
			}
		}
	}

	/**
	 * Same as updateTypeTwoData but for equal monthly payments, and without the time check.
	 */
	private void updateTypeOneData() {
		String lvs = gjjlvv.getText().toString().replace("%","").trim();
		String lvs2 = lvv.getText().toString().replace("%","").trim();
		String sd = dkje_edit.getText().toString().trim();
		String sd2 = dkje_edit2.getText().toString().trim();
		if(dkva==2){
			// Each part of a combined loan is recalculated when its amount is present; an emptied
			// amount has had its part reset by its text watcher.
			if(!TextUtils.isEmpty(sd)){
				calculateTypeOne(1, sd, String.valueOf(nianx), lvs);
			}
			if(!TextUtils.isEmpty(sd2)){
				calculateTypeOne(2, sd2, String.valueOf(nianx2), lvs2);
			}
		}else{
			if(!TextUtils.isEmpty(sd)){
				calculateTypeOne(1, sd, String.valueOf(nianx), lvs);
			}
		}
	}

	/*
	 *key 1公积金 2商贷
	 */
	private double monthPay;//每月月供
	private double monthPay2;//每月月供
	private double sum;
	private double sum2;
	private double sum3;
	private double sum4;
	private double interest;//利息
	private double interest2;//利息
	private double interest3;//利息
	private double interest4;//利息

	/**
	 * Amortises one part with equal monthly payments: P·r·(1+r)^n / ((1+r)^n − 1). Amounts are
	 * entered in units of 10,000 yuan. Example: 100 at 4.90% over 20 years gives mortgage
	 * 1,000,000, r 0.0040833 and n 240, so the payment is about 6,544.44, the total is 157.07万 and
	 * the interest is 57.07万.
	 */
	public void calculateTypeOne(int key,String gages,String times,String lilvs) {
		//计算每月数据
		if(dkva!=2){ monthPay2=sum2=interest2=0; }// only a combined loan (dkva 2) has a second part
		// Double.valueOf throws on a lone "." typed as the first character, so that input counts
		// as 0.
		mortgage = ".".equals(gages) ? 0 : Double.valueOf(gages).doubleValue();//将用户输入的贷款金额、贷款年利率和贷款年限分别存储在mortgage、rate和time中
		mortgage *=10000;
		rate = Double.valueOf(lilvs).doubleValue();
		rate = rate / 100;
		montRate = rate / 12;
		// The term arrives in years and is turned into months.
		time = Integer.valueOf(times).intValue();
		time = time * 12;
		DecimalFormat df = new DecimalFormat ("#,###.00");
		if (key==1){
			monthPay = mortgage *montRate * Math.pow(1 + montRate, time)/ (Math.pow(1 + montRate, time) - 1);
			sum = monthPay * time;
			interest = (monthPay * time) - mortgage;
		}else if (key==2){
			monthPay2 = mortgage * montRate * Math.pow(1 + montRate, time)/ (Math.pow(1 + montRate, time) - 1);
			sum2 = monthPay2 * time;
			interest2 = (monthPay2 * time) - mortgage;
		}
		// Both parts are summed because monthPay and monthPay2 keep their last values between
		// calls. A combined loan therefore shows the total of both loans, while for a single loan
		// the second part was zeroed above, so only its own payment shows.
		yg.setText( df.format(monthPay+monthPay2));
		ze.setText(df.format((sum+sum2)/10000)+"万");
		lx.setText(df.format((interest+interest2)/10000)+"万");

	}

///key 1公积金 2商贷
	public void calculateTypeTwo (int key,String gages,String times,String lilvs) {
		//计算月供
		if(dkva!=2){ sum4=interest4=delta2=twoFistMonthSumV2=0; }// only a combined loan (dkva 2) has a second part
		// Same input handling as calculateTypeOne; part 2's equal-principal results are cleared
		// unless the loan is combined.
		mortgage = ".".equals(gages) ? 0 : Double.valueOf(gages).doubleValue();//将用户输入的贷款金额、贷款年利率和贷款年限分别存储在mortgage、rate和time中
		mortgage *=10000;
		rate = Double.valueOf(lilvs).doubleValue();
		rate = rate / 100;
		montRate = rate / 12;
		time = Integer.valueOf(times).intValue();
		time = time * 12;
		// 每月还款数组,下标从1开始
		monthSum = new String[time+1];
		monthSum2 = new String[time+1];
		int aheadTime = time;
		double paid = 0;
		DecimalFormat df = new DecimalFormat ("#,###.00");
		// Each month repays mortgage/time of principal plus interest on the balance not yet
		// repaid. Example: 1,000,000 over 240 months at 4.90% gives 4,166.67 principal plus
		// 4,083.33 interest, so 8,250.00 in month 1, and each later month is about 17.01 less.
		for (int i = 1; i <= aheadTime; i++) {
			if(key==1){
				monthSum[i] = df.format(((mortgage / time) + (mortgage - paid)* montRate));
			}
			if(key==2){
				monthSum2[i] = df.format(((mortgage / time) +(mortgage -paid)*montRate));
			}
			paid += mortgage / time;
		}


		if(key==1){
			// Closed form of the summed schedule; for the example above it gives 1,492,041.67, so
			// 149.20万 in total and 49.20万 of interest.
			sum3 = time*(mortgage*montRate-montRate*(mortgage/time)*(time-1)/2+mortgage/time);
			interest3 = sum3-mortgage;
		}else if(key==2){
			sum4 = time*(mortgage*montRate-montRate*(mortgage/time)*(time-1)/2+mortgage/time);
			interest4 = sum4-mortgage;
		}
		twoSumString = df.format((sum3+sum4)/10000);
		twoInterestString = df.format((interest3+interest4)/10000);
		if(key==1){
			// The formatter inserts grouping commas, which must be removed before parsing; month 2
			// always exists because the shortest term is 12 months.
			String firstMonth = monthSum[1].replaceAll(",","");
			String secondMonth = monthSum[2].replaceAll(",","");
			delta = (Double.valueOf(firstMonth) - Double.valueOf(secondMonth));
			twoFistMonthSumV = Double.valueOf(firstMonth);
		}if(key==2){
			String firstMonth2 = monthSum2[1].replaceAll(",","");
			String secondMonth2 = monthSum2[2].replaceAll(",","");
			twoFistMonthSumV2 = Double.valueOf(firstMonth2);
			delta2 = (Double.valueOf(firstMonth2) - Double.valueOf(secondMonth2));
		}

		// The decrease, first payment and totals are summed over both parts; for a non-combined
		// loan, part 2's values were zeroed on entry.
		twoDeltaMonthSum = df.format(delta+delta2);
		yg.setText(df.format(twoFistMonthSumV+twoFistMonthSumV2));
		ze.setText(twoSumString+"万");
		zydj_text.setText(twoDeltaMonthSum);
		lx.setText(twoInterestString+"万");

	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// No result data means nothing was chosen, so the current rates and results stay as they
		// are.
		if(data==null){	return; }
		switch (requestCode){
			case 11:
				String laname = data.getStringExtra("lv");
				lvv.setText(laname);
				if(isRadio){
					updateTypeOneData();
				}else{
					updateTypeTwoData();
				}
				break;
			case 12:
				String gname = data.getStringExtra("lv");
				gjjlvv.setText(gname);
				if(isRadio){
					updateTypeOneData();
				}else{
					updateTypeTwoData();
				}
				break;
			default:
				break;
		}
	}

	/**
	 * The part 2 section starts hidden to match the default loan type 0.
	 */
	private void initPickerView() {
		lina.setVisibility(View.GONE);
		singlePicker = new MyOptionsPickerView(PurchaseActivity.this);
		final ArrayList<String> items = new ArrayList<>();
		items.add("公积金贷款");
		items.add("商业贷款");
		items.add("组合贷款");
		singlePicker.setPicker(items);
		singlePicker.setCyclic(false);
		singlePicker.setSelectOptions(0);
		singlePicker.setOnoptionsSelectListener(new MyOptionsPickerView.OnOptionsSelectListener() {


			@Override
			public void onOptionsSelect(int options1, int option2, int options3) {
				// Each loan type resets the rate label to its preset, so a rate chosen earlier is
				// replaced when the type changes, and the results are recalculated with it.
				dklx.setText(items.get(options1));
				// Each loan type resets the part 1 rate label to that type's preset rate and
				// relabels the fields; only type 2 shows the part 2 section.
				if(options1==0){
					dkva=0;
					lina.setVisibility(View.GONE);
					dkjes.setText("贷款金额");
					dklxss.setText("公积金利率");
					gjjlvv.setText("3.25%");
				}else if(options1==1){
					dkva=1;
					lina.setVisibility(View.GONE);
					dkjes.setText("贷款金额");
					dklxss.setText("商贷利率");
					gjjlvv.setText("4.90%");
				}else{
					dkva=2;
					dkjes.setText("公积金贷款");
					dklxss.setText("公积金利率");
					lina.setVisibility(View.VISIBLE);
					gjjlvv.setText("3.25%");
				}
				if(isRadio){
					updateTypeOneData();
				}else{
					updateTypeTwoData();
				}
			}
		});



		singlePicker2 = new MyOptionsPickerView(PurchaseActivity.this);
		final ArrayList<String> items2 = new ArrayList<>();
		// Thirty terms from 1 to 30 years, zero-padded below 10; picker index options1 corresponds
		// to options1+1 years.
		for (int i = 1; i <=30; i++) {
			if(i<10){
				items2.add("0"+i+"年");
			}else{
				items2.add(i+"年");
			}
		}
		singlePicker2.setPicker(items2);
		singlePicker2.setCyclic(false);
		singlePicker2.setSelectOptions(0);
		singlePicker2.setOnoptionsSelectListener(new MyOptionsPickerView.OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int option2, int options3) {
				nx.setText((options1+1)+"年");
				nianx=options1+1;
				if(isRadio){
					updateTypeOneData();
				}else{
					updateTypeTwoData();
				}
			}
		});

		singlePicker3 = new MyOptionsPickerView(PurchaseActivity.this);
		final ArrayList<String> items3 = new ArrayList<>();
		for (int i = 1; i <=30; i++) {
			if(i<10){
				items3.add("0"+i+"年");
			}else{
				items3.add(i+"年");
			}
		}
		singlePicker3.setPicker(items3);
		singlePicker3.setCyclic(false);
		singlePicker3.setSelectOptions(0);
		singlePicker3.setOnoptionsSelectListener(new MyOptionsPickerView.OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int option2, int options3) {
				nx2.setText((options1+1)+"年");
				nianx2=options1+1;
				if(isRadio){
					updateTypeOneData();
				}else{
					updateTypeTwoData();
				}
			}
		});
	}



}
