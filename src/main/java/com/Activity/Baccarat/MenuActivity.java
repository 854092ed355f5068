/*
 * Runs the main menu screen: onCreate sets up the Facebook lifecycle helper, the Play Games
 * client, the saved language and a MenuView, then defers the view's initViews until the first
 * layout pass. After Play Games sign-in, the ButtonsVal string on the MenuView decides whether a
 * leaderboard or achievement screen opens. Opening a Facebook session through FacebookWeblogin
 * shows the feed dialog, and each completed post goes to addFacebookLike, which counts posts in
 * the settingspref preferences and awards bonus points at set counts. Background music starts on
 * resume when BGmusic is 1 and stops on pause.
 */
package com.Activity.Baccarat;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import com.SolnoNia.Baccarat.BettingLogic;
import com.SolnoNia.Baccarat.StatConstans;
import com.SolnoNia.Baccarat.Utilities;
import com.BrivoLio.Baccarat.MenuView;
import com.dalriro.activity.AppRaterActivity;
import com.facebook.FacebookException;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.UiLifecycleHelper;
import com.facebook.widget.FacebookDialog;
import com.facebook.widget.WebDialog;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.example.games.basegameutils.BaseGameActivity;
import com.norrodex.baccarat.R;
import com.teldatia.dailybonus.MyAlarmService;
import com.teldatia.util.MyApplication;

public class MenuActivity extends BaseGameActivity implements View.OnClickListener
{
	/**
	 * onClick compares a clicked view's id against these values, so only views given ids 2
	 * (settings) and 3 (new game) are handled here; the two REQUEST codes are passed to
	 * startActivityForResult when the Play Games screens are opened.
	 */
	public static final int TAG_GET_ContinueGame = 1, TAG_GET_Settings = 2, TAG_LEADERBOARD = 10, TAG_GET_NewGame = 3, TAG_GET_GetChips = 4,
	TAG_GET_GameCenter=5,TAG_GET_FacebookLike=6,TAG_GET_BonusPoints=7,TAG_GET_BonusPoints_TextView=9,TAG_GET_Notifications=8,REQUEST_ACHIEVEMENTS=1001,REQUEST_LEADERBOARDS=1002;
	MenuView menuview;
	SplashScreen msplashScreen;
	MyApplication Globalobj;
	SharedPreferences totalprefs;
	Utilities utility;
	UiLifecycleHelper uiHelper;
	/**
	 * True when the launching intent carries the Free_Chips_activity extra set to true; onCreate
	 * uses it to decide whether to credit bonus chips.
	 */
	private boolean fromNotification;
	SharedPreferences prefs;
	/**
	 * Shared editor field that showAppRater, addBonusCoins and addFacebookLike each reassign
	 * before use, sometimes to a different preferences file, so it must never be relied on across
	 * methods.
	 */
	SharedPreferences.Editor prefEditor;
	GoogleApiClient mGoogleApiClient;
	/**
	 * Holds the post count read back after addFacebookLike increments it; the switch on this value
	 * decides whether a bonus point is awarded.
	 */
	int Facebookpost=0;
	public static int Facebooklike = 0;
	 private String TAG = "MenuActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// initialize the lifecylce helper here
		uiHelper = new UiLifecycleHelper(this, statusCallback);
		uiHelper.onCreate(savedInstanceState);
		utility=new Utilities();
		msplashScreen=new SplashScreen();
		mGoogleApiClient = getApiClient();
		// With zero automatic attempts the helper does not connect on start, so sign-in waits for
		// gameServicesSignIn.
		getGameHelper().setMaxAutoSignInAttempts(0);
		prefs=getSharedPreferences("settingspref", MODE_PRIVATE);
		totalprefs=getSharedPreferences("MyTimerPref", MODE_PRIVATE);
		// The saved language (default "en") is applied before MenuView is built so the view's
		// strings come out in that language.
		BettingLogic.setLocale(prefs.getString("DeviceLanguage", "en"), MenuActivity.this);
		menuview=new MenuView(MenuActivity.this, uiHelper,mGoogleApiClient);
		setContentView(menuview);
		// initViews needs the view's measured size, so it runs on the first layout pass; removing
		// the listener inside the callback makes it run only once.
		menuview.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener()
				{
					@SuppressWarnings("deprecation")
					@Override
					public void onGlobalLayout()
					{

						Utilities.removeOnGlobalLayoutListener(menuview, this);

						menuview.initViews();
					}
				});
		
		showAppRater();
		// launched from the daily bonus notification
		fromNotification = (getIntent().getBooleanExtra("Free_Chips_activity", false));
		// The null check stops the bonus being credited a second time when the activity is
		// recreated with the same launching intent.
		if(fromNotification && savedInstanceState == null)
			addBonusCoins(getIntent());
		
	}
	
	public boolean isSignedin()
	{
		return super.isSignedIn();
	}
	
	public void gameServicesSignIn()
	{
		super.beginUserInitiatedSignIn();
	}
	@Override
    public void onSignInFailed() {
    }
	
	@Override
    public void onSignInSucceeded() {
		// ButtonsVal on the MenuView picks which Play Games screen to open once connected; any
		// other value opens nothing.
		if(menuview.ButtonsVal.equals("leaderboard"))
		{
			// The stored float is cut to a whole number before scaling, so a stored 12.5 becomes
			// 12 and then 12,000,000 on the next line.
			long leaderboardScore= (long) prefs.getFloat(StatConstans.PLAYER_MAXIMUM_SCORE, 0);
			leaderboardScore=leaderboardScore * 1000000L;
			 Log.d(getClass().getSimpleName(),"leaderboard" +String.valueOf(leaderboardScore));
			// The score is submitted before the board is opened so the shown leaderboard can
			// include it.
			Games.Leaderboards.submitScoreImmediate(mGoogleApiClient, getResources().getString(R.string.leaderboard_baccarat_leaderboard), leaderboardScore);
			startActivityForResult(Games.Leaderboards.getLeaderboardIntent(
					mGoogleApiClient, getResources().getString(R.string.leaderboard_baccarat_leaderboard)), REQUEST_LEADERBOARDS);
		}
		else if(menuview.ButtonsVal.equals("achievement"))
		{
			menuview.unlockAchievement();
	        startActivityForResult(Games.Achievements.getAchievementsIntent(mGoogleApiClient),
	                REQUEST_ACHIEVEMENTS);
		}
			
    }
	

	/*
	 * Shows the app rater once the enter count reaches the rater count, then
	 * pushes the next prompt five entries further.
	 */
	private void showAppRater()
	{
		// With no stored values the rater count is 3, so the rater first appears once
		// app_enter_count reaches 3; the threshold then moves to 8, then 13, and so on.
		prefEditor = prefs.edit();

		// The prompt is shown only when the device is online, even if the enter count has passed
		// the threshold.
		if (utility.isOnline(MenuActivity.this) && prefs.getInt("app_enter_count",0) >= prefs.getInt("app_rater_count",3))
		{
			Log.d("app_enter_count", String.valueOf(prefs.getInt("app_rater_count",3)));
			prefEditor.putInt("app_rater_count", prefs.getInt("app_rater_count",3) + 5);
			// The raised threshold is committed before AppRaterActivity starts, so the same count
			// does not trigger the prompt again on the next visit.
			prefEditor.commit();
			Intent mIntent = new Intent(MenuActivity.this,
					AppRaterActivity.class);
			mIntent.putExtra("package_name", getPackageName());
			startActivity(mIntent);
		}
	}

	@Override
	public void onClick(View v)
	{
		// Ids without a matching case fall through the switch and nothing happens.
		switch (v.getId())
		{

		case TAG_GET_Settings:
			System.out
					.println("The CHINA is Pressed.............................");
			Intent i_settings = new Intent(getApplicationContext(), SettingsActivity.class);
			startActivity(i_settings);

			break;

		case TAG_GET_NewGame:
			System.out
					.println("The US is Pressed.............................");
			Intent i_selectcountry = new Intent(getApplicationContext(),
					MachineOne.class);
			startActivity(i_selectcountry);

			break;

		}
	}

	@Override
	protected void onStart()
	{
		super.onStart();
	}

	
	// credits the bonus chips passed with the notification intent
	private void addBonusCoins(Intent intent)
	{
		// A missing extra gives 0, so the toast reports zero chips and the stored total is
		// unchanged.
		int bonus=intent.getIntExtra("Free_Chips",0);
		Toast.makeText(this, String.format(getResources().
				getString(R.string.acc_credited_with), bonus),Toast.LENGTH_LONG).show();
		prefEditor=totalprefs.edit();
		// The total lives in MyTimerPref with a default of 10000; with nothing stored and a bonus
		// of 500 the new value is 10500.
		prefEditor.putFloat("MaxAmtGiven", totalprefs.getFloat("MaxAmtGiven", 10000)+bonus);
		prefEditor.commit();
	}	

	 /**
	  * Creates a Facebook share dialog builder for the game's store link.
	  *
	  * @return a Builder to create the Dialog to be displayed
	  */
	 public FacebookDialog.ShareDialogBuilder createShareDialogBuilderForLink()
	 {
	  return new FacebookDialog.ShareDialogBuilder(this).setName("Baccarat")
	    .setCaption("I am playing this game")
	    .setDescription("Download the Bacarrat app from the Play Store. This game is so much fun.")
	    .setPicture("http://images.baccarat-share.example/images/baccarat_fb_icon.png")
	    .setLink("https://play.google.com/store/apps/details?id=com.norrodex.baccarat");

	 }
	 

	 @Override
	 protected void onResume()
	 {
	  super.onResume();

	  // BGmusic defaults to 1, so music plays unless the setting has been stored with another
	  // value.
	  SharedPreferences pref = this.getSharedPreferences("settingspref", Context.MODE_PRIVATE);

	  int n = pref.getInt("BGmusic", 1);
	  if (n == 1)
	  {
	   MyApplication.StartPlayer();
	  }
	 }

	 @Override
	 protected void onPause()
	 {
	  super.onPause();

	  MyApplication.StopPlayer();
	  // The Facebook helper must be told about each pause and destroy so it can track pending
	  // dialogs across the activity's life.
	  uiHelper.onPause();
	 }
	 
	 @Override
	 protected void onStop()
	 {
	  super.onStop();

	  // The Play Games client is dropped when the menu is hidden; the check avoids disconnecting a
	  // client that never connected.
	  if (mGoogleApiClient.isConnected()) {
          mGoogleApiClient.disconnect();
      }
	 }
	 
	 @Override
	 public void onDestroy()
	 {
	  super.onDestroy();
	  uiHelper.onDestroy();

	 }
	
	 /**
	  * The Facebook SDK calls this on each session state change; every call made while the session
	  * is open shows a new feed dialog.
	  */
	 private class SessionStatusCallback implements Session.StatusCallback {

	        @Override
	        public void call(Session session, SessionState sessionState, Exception e) {
	        	if (session.isOpened())
	        	{
	        		// Publish the post using the Feed Dialog
	        		publishFeedDialog(MenuActivity.this);
	        	}

	        }
	    }

	 SessionStatusCallback statusCallback = new SessionStatusCallback();
	 
	 /**
	  * Builds a feed post from fixed name, caption, description, link and picture values and shows
	  * it for the active Facebook session.
	  */
	 public void publishFeedDialog(Context ctx) {
		 

		    Bundle params = new Bundle();
		    
		    params.putString("description", "Download the Bacarrat app from the Play Store. This game is so much fun.");
			params.putString("link", "https://play.google.com/store/apps/details?id=com.norrodex.baccarat");
		    params.putString("name","Baccarat");
		    params.putString("caption","I am playing this game");
		    params.putString("picture", "http://images.baccarat-share.example/images/baccarat_fb_icon.png");
		    

		    WebDialog feedDialog = (
		        new WebDialog.FeedDialogBuilder(ctx,
		            Session.getActiveSession(),
		            params))
		        .setOnCompleteListener(new WebDialog.OnCompleteListener() {

		            @Override
		            public void onComplete(Bundle values,
		                FacebookException error) {
		                // When the dialog reports an error nothing is counted or shown.
		                if (error == null) {
		                    // Log the post id and count the post
		                    final String postId = values.getString("post_id");
		                    Log.d(TAG, "facebook postId"+postId);
		                    // A finished dialog without a post_id means the post was not made, so
		                    // only a completed post reaches addFacebookLike.
		                    if (postId == null) {
		                        // User clicked the Cancel button
		                        Toast.makeText(ctx, 
		                            "Publish cancelled", 
		                            Toast.LENGTH_SHORT).show();
		                    } else {
		                        addFacebookLike();
		                    }
		                }
		            }
		      }).build();
		    feedDialog.show();
		}
	 public void FacebookWeblogin(Context ctx)
	 {

		 Session session = Session.getActiveSession();
		  // A session that exists but is neither opened nor closed is opened for reading with
		  // statusCallback; otherwise openActiveSession builds a fresh session and may show the
		  // login screen, since its second argument is true.
		  if (!session.isOpened() && !session.isClosed())
		  {
		   // The cast requires ctx to be an Activity.
		   session.openForRead(new Session.OpenRequest((Activity)ctx).setCallback(statusCallback));
		  }
		  else
		  {
		   Session.openActiveSession(this, true, statusCallback);
		  }
	 }
	
	 public void cancelIfAnyAlarmStarted()
	 {
	        Intent mIntent = new Intent(getApplicationContext(), MyAlarmService.class);
	        // getService with request code 0 and flags 0 returns the existing PendingIntent for an
	        // equal MyAlarmService intent, or makes one, and cancelling it stops any alarm
	        // registered with an equal PendingIntent from firing.
	        PendingIntent pendingIntent = PendingIntent.getService(this, 0, mIntent, 0);
	        pendingIntent.cancel();// Cancel any alarm that was created previously
	 }
	 
	 @Override
	    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	        super.onActivityResult(requestCode, resultCode, data);
	        // The result is forwarded to the active Facebook session so a login started from
	        // FacebookWeblogin can finish and call statusCallback.
	        Session.getActiveSession().onActivityResult(MenuActivity.this,
	                requestCode, resultCode, data);
	        Log.d(TAG, "facebook callback"+requestCode+" "+resultCode +" "+data);

	        // The helper receives the same result so share dialogs can report completion or
	        // failure through this callback.
	        uiHelper.onActivityResult(requestCode, resultCode, data, new FacebookDialog.Callback() {
	            @Override
	            public void onError(FacebookDialog.PendingCall pendingCall, Exception error, Bundle data) {
	                Log.e(TAG, String.format("Error: %s", error.toString()));
	               
	            }

	            @Override
	            public void onComplete(FacebookDialog.PendingCall pendingCall, Bundle data) {
	                Log.d(TAG,
	                        String.format("facebook share",
	                                pendingCall.getRequestCode()));

	                }
	        });
	        
	    }
	 public void addFacebookLike()
	 	{
	 		// The post count is committed and then read back, so the switch sees the new total,
	 		// e.g. the fifth completed post reads 5.
	 		prefEditor = prefs.edit();
			prefEditor.putInt("Facebooklikestr",prefs.getInt("Facebooklikestr",0)+1);
			prefEditor.commit();
			 Facebookpost = prefs.getInt("Facebooklikestr",0);
			 // A bonus point is added only when the count reaches exactly 1, 5, 10, 20 or 40; the
			 // 41st post and every later one add nothing.
			 switch (Facebookpost)
				{
				case 1:
					prefEditor.putInt("bonus_points",prefs.getInt("bonus_points",0)+1);
					prefEditor.commit();
					Log.d(TAG, "facebooklike "+String.valueOf(prefs.getInt("bonus_points",0)));
					// The static MenuView.bonusPointTextView must already exist, so this runs only
					// after the menu view has set it up.
					MenuView.bonusPointTextView.setText(String.valueOf(prefs.getInt("bonus_points",0)));
					break;
					case 5:
						prefEditor.putInt("bonus_points",prefs.getInt("bonus_points",0)+1);
						prefEditor.commit();
						MenuView.bonusPointTextView.setText(String.valueOf(prefs.getInt("bonus_points",0)));
						break;
						case 10:
							prefEditor.putInt("bonus_points",prefs.getInt("bonus_points",0)+1);
							prefEditor.commit();
							MenuView.bonusPointTextView.setText(String.valueOf(prefs.getInt("bonus_points",0)));
							break;
							case 20:
								prefEditor.putInt("bonus_points",prefs.getInt("bonus_points",0)+1);
								prefEditor.commit();
								MenuView.bonusPointTextView.setText(String.valueOf(prefs.getInt("bonus_points",0)));
								break;
								case 40:
									prefEditor.putInt("bonus_points",prefs.getInt("bonus_points",0)+1);
									prefEditor.commit();
									MenuView.bonusPointTextView.setText(String.valueOf(prefs.getInt("bonus_points",0)));
									break;
				
				}
			 
	 	}
	
}
