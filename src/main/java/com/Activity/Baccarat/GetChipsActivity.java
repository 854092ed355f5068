/*
 * Sells six consumable chip packs through in-app billing and adds each bought amount to the stored
 * chip balance. onCreate starts the billing helper, and its setup callback queries owned items so
 * that any pack still owned is consumed. Touches on the pack buttons launch a purchase, and its
 * finished listener also consumes the pack. Only the consume listener credits chips: it adds the
 * pack's amount to the float "MaxAmtGiven" in the "MyTimerPref" preferences, then shows the new
 * balance. All callbacks share mHelper, which onDestroy sets to null and which each listener
 * checks before acting.
 */
package com.Activity.Baccarat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import com.SolnoNia.Baccarat.BettingLogic;
import com.SolnoNia.Baccarat.Utilities;
import com.BrivoLio.Baccarat.GetChipsView;
import com.norrodex.baccarat.R;
import com.teldatia.util.IabHelper;
import com.teldatia.util.IabResult;
import com.teldatia.util.Inventory;
import com.teldatia.util.Purchase;

import java.util.ArrayList;

public class GetChipsActivity extends Activity implements OnTouchListener{
	/**
	 * prefs holds the language setting and the last developer payload saved per SKU; totalprefs
	 * holds the chip balance under "MaxAmtGiven".
	 */
	SharedPreferences prefs,totalprefs;
	/**
	 * Shared by every write: each write first takes a fresh editor from one of the two preference
	 * files and commits it straight away.
	 */
	SharedPreferences.Editor prefsEditor;
	static final String TAG = "GetChipsActivity";
	String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
	IabHelper mHelper;
	static final String SKU_BUYCHIP1 = "product_100000";
	static final String SKU_BUYCHIP2 = "product_250000";
	static final String SKU_BUYCHIP3 = "product_750000";
	static final String SKU_BUYCHIP4 = "product_2.5million";
	static final String SKU_BUYCHIP5 = "product_9million";
	static final String SKU_BUYCHIP6 = "product_25million";
	/**
	 * Request code given to launchPurchaseFlow; onActivityResult hands results to the helper,
	 * which matches them against this code.
	 */
	static final int RQ_CODE = 10001;
	boolean mIsPremium = false;
	String Payload = "";
	ArrayList<String> Playloadstr = new ArrayList<String>();
	GetChipsView mGetChipsView;
	
	/**
	 * onTouch switches on the touched view's id against these values, so a button is handled only
	 * if its id equals one of them.
	 */
	public static final int TAG_BUY_CHIPS1 = 1;
	public static final int TAG_BUY_CHIPS2 = 2;
	public static final int TAG_BUY_CHIPS3 = 3;
	public static final int TAG_BUY_CHIPS4 = 4;
	public static final int TAG_BUY_CHIPS5 = 5;
	public static final int TAG_BUY_CHIPS6 = 6;
	public static final int TAG_BACK = 7;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		prefs = getSharedPreferences("settingspref", Context.MODE_PRIVATE);  
		totalprefs = getSharedPreferences("MyTimerPref", Context.MODE_PRIVATE);
		//set Language
		BettingLogic.setLocale(prefs.getString("DeviceLanguage", "en"),this);
		//create new IabHelper
		mHelper = new IabHelper(this, base64EncodedPublicKey);
		mHelper.enableDebugLogging(true);
		// Setup is asynchronous; the inventory is queried only on success, so packs already owned
		// are consumed and credited before the user buys more.
		mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
			public void onIabSetupFinished(IabResult result) {
				if (!result.isSuccess()) {
					complain("Problem setting up in-app billing: " + result);
		   
				}
				if (result.isSuccess()) {
					
				    mHelper.queryInventoryAsync(mGotInventoryListener);	
				}
			}
		});
		mGetChipsView = new GetChipsView(this);
		setContentView(mGetChipsView);
		// initViews waits for the first layout pass, when the view has its size; the listener
		// removes itself so this runs once.
		mGetChipsView.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {

					@Override
					public void onGlobalLayout() {
						Utilities.removeOnGlobalLayoutListener(mGetChipsView, this);
						mGetChipsView.initViews();
						
					}
				});
	}
	/**
	 * The SKUs checked after the inventory query; a pack not listed here is never consumed at
	 * start-up.
	 */
	String[] InApp_items = {SKU_BUYCHIP1,SKU_BUYCHIP2,SKU_BUYCHIP3,SKU_BUYCHIP4,SKU_BUYCHIP5,SKU_BUYCHIP6
			};
	
	IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
		// we're finished querying the products owned by user
		public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
			Log.d(TAG, "Query inventory finished.");
			
			if (mHelper != null){
	        if (result.isFailure()) {
	            complain("Failed to query inventory: " + result);
	        } else{
	        	// Each listed SKU that is still owned is consumed now, and
	        	// mConsumeFinishedListener then credits its chips.
	        	for (int i = 0; i < InApp_items.length; i++) {
	        		Log.d(TAG, "item purchase"+InApp_items[i]);
	        		
	        		Purchase itemspurchase = inventory.getPurchase(InApp_items[i]);
	        		Log.d(TAG, "items getPuchase"+itemspurchase);
	        		 if (itemspurchase != null && verifyDeveloperPayload(itemspurchase)) {
		
	        			mHelper.consumeAsync(itemspurchase, mConsumeFinishedListener);
	        			 }
					
				}
	        	}
	        }}
	};
	IabHelper.OnIabPurchaseFinishedListener mPurchasedFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
	    @Override
	    public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
	    	// A result that arrives after onDestroy finds mHelper null and is dropped.
	    	if (mHelper == null) return;
	        // A failed purchase credits nothing and is not reported.
	        if (result.isFailure()) {
	            return;
	        }
	        else if (!verifyDeveloperPayload(purchase)) {
	            complain("Error purchasing. Authenticity verification failed.");
	        }
	        else if (purchase.getSku() != null){
	            // Buying only records ownership; chips are added after consumption succeeds.
	            mHelper.consumeAsync(purchase, mConsumeFinishedListener);
	        }
	    }
	};
	IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
	    public void onConsumeFinished(Purchase purchase, IabResult result) {
	    	Log.d(TAG, "Consumption finished. Purchase: " + purchase + " sku" + purchase.getSku() + ", result: " + result);
	        if (mHelper == null) return;

	        // Example: a stored balance of 10000 becomes 260000 after SKU_BUYCHIP2 is consumed,
	        // and a missing key starts from the 10000 default. A SKU outside the six branches
	        // still shows the toast but adds nothing.
	        if (result.isSuccess()) {
	        	// do provisioning
        		if (purchase.getSku().equals(SKU_BUYCHIP1)){
        			Log.d(TAG, "item purchased" + purchase.getSku());
        			prefsEditor=totalprefs.edit();
        			prefsEditor.putFloat("MaxAmtGiven", totalprefs.getFloat("MaxAmtGiven", 10000f)+100000f);
        			prefsEditor.commit();
        		}
	        	else if (purchase.getSku().equals(SKU_BUYCHIP2)){
	        		prefsEditor=totalprefs.edit();
        			prefsEditor.putFloat("MaxAmtGiven", totalprefs.getFloat("MaxAmtGiven", 10000f)+250000f);
        			prefsEditor.commit();
	        	}
	        
	        	else if (purchase.getSku().equals(SKU_BUYCHIP3)){
	        		prefsEditor=totalprefs.edit();
        			prefsEditor.putFloat("MaxAmtGiven", totalprefs.getFloat("MaxAmtGiven", 10000f)+750000f);
        			prefsEditor.commit();
	        	}
	        	else if (purchase.getSku().equals(SKU_BUYCHIP4)){
	        		prefsEditor=totalprefs.edit();
	        		prefsEditor.putFloat("MaxAmtGiven", totalprefs.getFloat("MaxAmtGiven", 10000f)+2500000f);
	        		prefsEditor.commit();
	        	}
	        	else if (purchase.getSku().equals(SKU_BUYCHIP5)){
	        		prefsEditor=totalprefs.edit();
                    prefsEditor.putFloat("MaxAmtGiven", totalprefs.getFloat("MaxAmtGiven", 10000f)+9000000f);
                    prefsEditor.commit();
                  
	        	}
	        	else if (purchase.getSku().equals(SKU_BUYCHIP6)){
					prefsEditor=totalprefs.edit();
					prefsEditor.putFloat("MaxAmtGiven", totalprefs.getFloat("MaxAmtGiven", 10000f)+25000000f);
					prefsEditor.commit();
				}
	        	Log.d(TAG, "Consumption successful. Provisioning.");
	        	// Reads the balance back after commit, so the toast shows the value that includes
	        	// this credit.
	        	balanceToastMessage();
	        }
	        else {
	            complain("Error while consuming: " + result);
	        }
	        Log.d(TAG, "End consumption flow.");
	    }
	};
	
	/**
	 * Stores a non-null payload under the purchase's SKU in prefs, where onTouch reads it back for
	 * the next purchase of that pack. Returns true in every case, so this check rejects no
	 * purchase.
	 */
	private boolean verifyDeveloperPayload(Purchase p) {
        String payload = p.getDeveloperPayload();
        Log.d(TAG, "payload"+payload);
		if (payload != null) {
			prefsEditor = prefs.edit();
			prefsEditor.putString(p.getSku(), payload);
			prefsEditor.commit();
		}
        return true;
	}
	/**
	 * Only writes to the log; the user sees no message for billing errors.
	 */
	void complain(String message) {        
		Log.e(TAG, "**** InAppbillingdemo Error: " + message);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.d(TAG, "onActivityResult(" + requestCode + "," + resultCode + "," + data);
		
		if (mHelper == null) return;  
		// When data is null the method returns before the helper sees the result, so no purchase
		// listener runs for that request.
		if (data == null ) return;
		// Pass on the activity result to the helper for handling
		if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
		    // not handled, so handle it ourselves (here's where you'd
		    // perform any handling of activity results not related to in-app
		    // billing...
		    super.onActivityResult(requestCode, resultCode, data);
		}
		else {
	   		 Log.d(TAG, "onActivityResult handled by IABUtil.");
		}
	}
	
	  @Override
		public boolean onTouch(View v, MotionEvent event) {
			// Each case acts only on ACTION_DOWN and ACTION_UP. Down shows the pressed image and
			// starts the purchase, or finishes the activity for back; up restores the normal
			// image.
			try {
				switch (v.getId()) {
				case TAG_BUY_CHIPS1:
					Log.d("GetChipsActivity",prefs.getString(SKU_BUYCHIP1,""));
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						mGetChipsView.buyChips1.setImageDrawable(getResources().getDrawable(R.drawable.buy_getchips_on));
						// The payload passed is the one verifyDeveloperPayload saved for this SKU,
						// or empty when none has been saved.
						mHelper.launchPurchaseFlow(GetChipsActivity.this, SKU_BUYCHIP1, RQ_CODE,mPurchasedFinishedListener,prefs.getString(SKU_BUYCHIP1,""));
					}
					if (event.getAction() == MotionEvent.ACTION_UP){
						mGetChipsView.buyChips1.setImageDrawable(getResources().getDrawable(R.drawable.buy_getchips));
					}
					break;
				case TAG_BUY_CHIPS2:
					Log.d("GetChipsActivity",prefs.getString(SKU_BUYCHIP2,""));
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						mGetChipsView.buyChips2.setImageDrawable(getResources().getDrawable(R.drawable.buy_getchips_on));
						 mHelper.launchPurchaseFlow(GetChipsActivity.this, SKU_BUYCHIP2, RQ_CODE,mPurchasedFinishedListener,prefs.getString(SKU_BUYCHIP2,""));
					}
					if (event.getAction() == MotionEvent.ACTION_UP){
						mGetChipsView.buyChips2.setImageDrawable(getResources().getDrawable(R.drawable.buy_getchips));
					}
					
					break; 
					
				case TAG_BUY_CHIPS3:
					Log.d("GetChipsActivity",prefs.getString(SKU_BUYCHIP3,""));
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						mGetChipsView.buyChips3.setImageDrawable(getResources().getDrawable(R.drawable.buy_getchips_on));
						 mHelper.launchPurchaseFlow(GetChipsActivity.this, SKU_BUYCHIP3, RQ_CODE,mPurchasedFinishedListener,prefs.getString(SKU_BUYCHIP2,""));
					}
					if (event.getAction() == MotionEvent.ACTION_UP){
						mGetChipsView.buyChips3.setImageDrawable(getResources().getDrawable(R.drawable.buy_getchips));
					}
					
					break;
					
				case TAG_BUY_CHIPS4:
					Log.d("GetChipsActivity",prefs.getString(SKU_BUYCHIP4,""));
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						mGetChipsView.buyChips4.setImageDrawable(getResources().getDrawable(R.drawable.buy_getchips_on));
						 mHelper.launchPurchaseFlow(GetChipsActivity.this, SKU_BUYCHIP4, RQ_CODE,mPurchasedFinishedListener,prefs.getString(SKU_BUYCHIP4,""));
					}
					if (event.getAction() == MotionEvent.ACTION_UP){
						mGetChipsView.buyChips4.setImageDrawable(getResources().getDrawable(R.drawable.buy_getchips));
					}
					
					break;
					
				case TAG_BUY_CHIPS5:
					Log.d("GetChipsActivity",prefs.getString(SKU_BUYCHIP5,""));
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						mGetChipsView.buyChips5.setImageDrawable(getResources().getDrawable(R.drawable.buy_getchips_on));
						 mHelper.launchPurchaseFlow(GetChipsActivity.this, SKU_BUYCHIP5, RQ_CODE,mPurchasedFinishedListener,prefs.getString(SKU_BUYCHIP5,""));
					}
					if (event.getAction() == MotionEvent.ACTION_UP){
						mGetChipsView.buyChips5.setImageDrawable(getResources().getDrawable(R.drawable.buy_getchips));
					}
					
					
					break;
				case TAG_BUY_CHIPS6:
					Log.d("GetChipsActivity",prefs.getString(SKU_BUYCHIP6,""));
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						mGetChipsView.buyChips6.setImageDrawable(getResources().getDrawable(R.drawable.buy_getchips_on));
						 mHelper.launchPurchaseFlow(GetChipsActivity.this, SKU_BUYCHIP6, RQ_CODE,mPurchasedFinishedListener,prefs.getString(SKU_BUYCHIP6,""));
					}
					if (event.getAction() == MotionEvent.ACTION_UP){
						mGetChipsView.buyChips6.setImageDrawable(getResources().getDrawable(R.drawable.buy_getchips));
					}
					
					break;
				case TAG_BACK:
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						mGetChipsView.backGetChips.setImageDrawable(getResources().getDrawable(R.drawable.back_getchips_on));
						 // finish() runs on touch down, so the activity closes without waiting for
						 // the finger to lift.
						 finish();
					}
					if (event.getAction() == MotionEvent.ACTION_UP){
						mGetChipsView.backGetChips.setImageDrawable(getResources().getDrawable(R.drawable.back_getchips));
					}
					
					break;
				default:
					break;
				}
			} catch (IllegalStateException e) {
				// the billing helper may still be busy with another operation
			}
			// Returning true keeps the event, so the view goes on to receive the ACTION_UP that
			// restores the button image.
			return true;
	  }
	  public void balanceToastMessage(){
		  // Defaults to 10000 when no balance is stored, the same start value the consume listener
		  // adds to.
		  float balanceAmount = totalprefs.getFloat("MaxAmtGiven", 10000f);
		  Toast.makeText(GetChipsActivity.this, String.format(getResources().getString(R.string.congratulations_your_total_balance_is) + String.valueOf(balanceAmount)), Toast.LENGTH_LONG).show();
	  }
	  @Override
		public void onDestroy() {
			super.onDestroy();
			// Disposing the helper and setting mHelper to null makes late billing callbacks return
			// early on their null checks.
			if (mHelper != null) 
				mHelper.dispose();
			mHelper = null;
			
		}
	  
}
