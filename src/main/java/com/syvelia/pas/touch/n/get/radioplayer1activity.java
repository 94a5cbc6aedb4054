/*
 * Runs an internet radio player screen on the B4A runtime: the Activity lifecycle methods forward
 * to event subs, looked up by name through processBA, and the static underscore methods are those
 * subs. onCreate waits for the first layout pass, then afterFirstLayout runs _globals and
 * _activity_create, which build the views, choose a stream and load it into the shared stream
 * player. Player callbacks, two timers and the bottom bar buttons change the static _paused and
 * _stopped flags and redraw the bar through _showactionbarbottom. Channel data comes from a JSON
 * file in internal storage, and stream statistics are fetched over HTTP and shown as generated
 * HTML.
 */
package com.syvelia.pas.touch.n.get;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

/**
 * Lifecycle shell that turns Android callbacks and key, menu and permission events into named B4A
 * events raised on processBA, while the static subs further down hold the player logic that those
 * events reach.
 */
public class radioplayer1activity extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause, so it is null while no instance of this
	 * screen is in the foreground; most static subs dereference it and therefore assume a visible
	 * instance.
	 */
	public static radioplayer1activity mostCurrent;
	/**
	 * Stays false from onCreate until WaitForLayout sees a measured layout, which keeps
	 * afterFirstLayout from running twice for one creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised, so the create sub gets
	 * its first-time flag only once per process.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime context, created by the first onCreate and reused by later instances so
	 * that event subs and process state outlive any single activity.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing, so that a newer instance
     * can finish it in onCreate without keeping it alive.
     */
    public static WeakReference<Activity> previousOne;
		@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.syvelia.pas.touch.n.get", "com.syvelia.pas.touch.n.get.radioplayer1activity");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (radioplayer1activity).");
				p.finish();
			}
		}
		// Marks the activity as paused until afterFirstLayout has raised create and resume, so
		// events that arrive during layout see the screen as not yet active.
		processBA.setActivityPaused(true);
		processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	// The title feature has to be requested before setContentView below, because the
        	// platform rejects window feature requests after content is set.
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
		
        // Drops the previous instance's activity context until afterFirstLayout installs the new
        // one.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll is posted only when the starter helper returns true from this call; what
        // happens to the poll when it returns false is decided inside that helper.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms on the main handler until the root layout has a non-zero width, then pins
	 * its measured size into the layout params and hands control to afterFirstLayout.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Guards against a second post that is still queued after the first one already
			// completed the setup.
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixing width and height to the measured values keeps later percentage-based
			// placement of views tied to this first measured size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity-level runtime context, runs globals and activity_create, and then raises
	 * resume, so the first resume of each instance comes from here rather than from onResume.
	 */
	private void afterFirstLayout() {
        // A newer instance may have replaced mostCurrent while the layout poll was waiting; the
        // stale one then stops here without raising any events.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.syvelia.pas.touch.n.get", "com.syvelia.pas.touch.n.get.radioplayer1activity");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarting view ids at zero gives every new instance the same id sequence for the views
        // it creates.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.syvelia.pas.touch.n.get.radioplayer1activity", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals are initialized through the main class before this screen's globals, so
        // the state this screen reads from main is set before _activity_create runs.
        initializeProcessGlobals();		
        initializeGlobals();
		
        BA.LogInfo("** Activity (radioplayer1activity) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may start another activity or finish this one, which changes
		// mostCurrent; resume is then skipped for this instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (radioplayer1activity) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				// Called by reflection so the method resolves only at runtime on API 11 and later,
				// where the menu is rebuilt after create.
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	/**
	 * Collects menu items lazily; they become real menu entries only when onCreateOptionsMenu
	 * runs.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled by reflection only when a home-click sub
            // exists, so the home icon stays inert for screens without one.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true takes over menu creation entirely, and the collected menu items
        // are then ignored.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false with no collected items tells the platform not to show a menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // Asks, through reflection, for items flagged addToBar to be shown in the
				        // action bar rather than only in the overflow.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // Event names are lower-cased with the runtime's fixed culture so that they match sub
            // names however they were typed.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // When the selected item has this id the home-click event is raised and the item is consumed;
    // any other id falls back to default handling.
    if (item.getItemId() == 16908332) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});    
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only if the sub exists, which saves an event dispatch on every
       // focus change.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// The clicked item's title is passed as the event sender, and the event name gets the
			// suffix "_click".
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Lets subs and helper classes refer to this activity's class when they register event targets
     * or launch it.
     */
    public static Class<?> getObject() {
		return radioplayer1activity.class;
	}
    /**
     * Cached after the first key press so that subExists is not looked up again on every key
     * event; null means not yet checked.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {  
        // A hook returning true consumes the key before any sub sees it.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On API 18 and later the Back key is handled in a message posted to the main handler
            // rather than inside the key callback, and it is always reported as consumed.
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
			android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.keyCode = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys are handled at once; a false result lets the platform process the key
				// normally.
				if (new HandleKeyDelayed().runDirectly(keyCode))
                    return true;
			}
		}
		return super.onKeyDown(keyCode, event);						
	}
    /**
     * Raises activity_keypress with the key code; a null or true result consumes the key, and a
     * false result for Back finishes the activity here.
     */
    private class HandleKeyDelayed implements Runnable {
		int keyCode;
		public void run() {
			runDirectly(keyCode);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null result, for example when the sub has not run, is treated the same as
			// consuming the key.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				// Back is finished here instead of by the framework, so the posted path and the
				// direct path both close the screen in the same way.
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        // Same pattern as onKeyDown: a hook first, then a lazily checked activity_keyup sub whose
        // null or true result consumes the key.
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replacing the stored intent makes later calls that read the starting intent see the
		// newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		// Skips all pause handling if create has not completed yet, which happens when the
		// activity is paused before its first layout.
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Any open message box is dismissed before activity_pause, since no dialog may outlive the
		// paused screen.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (radioplayer1activity) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent marks that no instance of this screen is in the foreground until
        // the next onResume.
        mostCurrent = null;

        // Only an instance that is still alive is remembered, so a later onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clearing the reference on destroy keeps a later onCreate from calling finish on an
		// already destroyed instance.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Resume is posted instead of raised here so that it runs after the current callback
        // returns, which matches the ordering afterFirstLayout uses.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the resumed instance weakly and raises activity_resume only if that instance is still
     * mostCurrent when the message runs, which drops resumes for instances that were paused again
     * in between.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (radioplayer1activity) Resume **");
            if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Results go first to whatever is waiting for them in processBA, and only then to the
		// hook, which receives the codes without the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals sub, which in this screen is _globals and creates fresh view wrappers for
	 * the new instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
	public void onRequestPermissionsResult(int requestCode,
		String permissions[], int[] grantResults) {
		// Raises one event per permission; a grant value of 0 is the platform's granted code, and
		// every other value is reported as denied.
		for (int i = 0;i < permissions.length;i++) {
			Object[] o;
			if (grantResults[i] == 0)
				o = new Object[] {permissions[i], true};
			else
				o = new Object[] {permissions[i], false};
			// The event is raised through the cross-thread path, so it is delivered like events
			// from other threads rather than inline.
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
			
		}
			
	}
    /**
     * Calls initializeProcessGlobals on the app's main class by reflection, and any failure
     * becomes an unchecked exception, so a missing or failing main aborts the create.
     */
    public static void initializeProcessGlobals() {
        try {
            // The class name is built from the runtime package name plus ".main"; the app's main
            // class has to keep that name for this call to succeed.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Static fields below are process state: they survive recreation of this activity, which lets
 * playback and the chosen channel continue across pause and resume.
 */
public static String  _streamlistfolder = "";
/**
 * Index of the current entry in the "radio" list of the channel JSON; the next and previous
 * buttons search from it, and it is written into the notification tag.
 */
public static int _channelid = 0;
public static String _streamurl = "";
/**
 * The last stream handed to the player; _activity_create compares it with _streamurl to avoid
 * reloading a stream that is already playing.
 */
public static String _laststreamurl = "";
public static String _title = "";
public static String _blogurl = "";
public static String _facebookurl = "";
public static String _facebookid = "";
public static String _twitterurl = "";
public static String _twitterid = "";
public static String _iconfile = "";
public static boolean _isplaying = false;
/**
 * Set by the pause button and cleared by play, stop, reload and channel change; it decides whether
 * the play button resumes or starts a reload.
 */
public static boolean _paused = false;
public static boolean _stopped = false;
public static anywheresoftware.b4a.audio.MediaPlayerStreamWrapper _mp1 = null;
/**
 * One-second timer that updates the elapsed-time label while the player is playing and switches
 * itself off once it is not.
 */
public static anywheresoftware.b4a.objects.Timer _tmrload = null;
/**
 * Five-second timer that hides the volume panel; restarting it keeps the panel visible while the
 * user is still adjusting.
 */
public static anywheresoftware.b4a.objects.Timer _tmrvol = null;
/**
 * Volume as a 0 to 100 value; the player receives it divided by 100 for both channels, so 50 gives
 * 0.5.
 */
public static int _currentvol = 0;
public static anywheresoftware.b4a.phone.Phone.PhoneWakeState _pws = null;
/**
 * Selects the statistics address form: 1 uses the plain page, and 2 adds a stream id query. It
 * starts at 1 and moves to 2 only after a failed parse.
 */
public static int _scversion = 0;
/**
 * Time in ms when the stream became ready; the elapsed label counts from here, including any time
 * spent paused.
 */
public static long _starttime = 0L;
/**
 * Instance fields below hold views and helpers owned by one activity instance; _globals creates
 * them again on every create.
 */
public clsmyactionbar _abtop = null;
public com.maximus.quickpopup.quickpopup _popmenu = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlbg = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlab = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlvol = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblstatus = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblduration = null;
public clsactionbar _abbottom = null;
public barkernetdesign.customnotification.CustomNotification _cn = null;
public anywheresoftware.b4a.objects.WebViewWrapper _webview1 = null;
public thalmy.webviewxtended.xtender _wvxtender = null;
public uk.co.martinpearman.b4a.webviewextras.WebViewExtras _wvextras = null;
public uk.co.martinpearman.b4a.webviewsettings.WebViewSettings _wvsettings = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _barvol = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnvol = null;
public anywheresoftware.b4a.phone.Phone _pn = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public main _main = null;
public sendpushmessage _sendpushmessage = null;
public showgcmactivity _showgcmactivity = null;
public modmyfunc _modmyfunc = null;
public showinfopemilihactivity _showinfopemilihactivity = null;
public webbrowser1activity _webbrowser1activity = null;
public mainmenuactivity _mainmenuactivity = null;
public pushmessagepreview _pushmessagepreview = null;
public extrawebtvmenuactivity _extrawebtvmenuactivity = null;
public muslimwebtvmenuactivity _muslimwebtvmenuactivity = null;
public pushservice _pushservice = null;
public almathurat _almathurat = null;
public starter _starter = null;
public webtvmenuactivity _webtvmenuactivity = null;
public socialmediamenuactivity _socialmediamenuactivity = null;
public ebookviewer _ebookviewer = null;
public knowpasmenuactivity _knowpasmenuactivity = null;
public muslimappsmenuactivity _muslimappsmenuactivity = null;
public ebookcat _ebookcat = null;
public extranewsmenuactivity _extranewsmenuactivity = null;
public newsmenuactivity _newsmenuactivity = null;
public ayatruqyah _ayatruqyah = null;
public hadith40 _hadith40 = null;
public ebooklist _ebooklist = null;
public hisnulmuslimzikr _hisnulmuslimzikr = null;
public stateofficemenuactivity _stateofficemenuactivity = null;
public pru13calonparlimen _pru13calonparlimen = null;
public pru13calondun _pru13calondun = null;
public showinfopemilihpru13 _showinfopemilihpru13 = null;
public nb _nb = null;
public radioplayer2activity _radioplayer2activity = null;
public preferences _preferences = null;
public videoplayer2activity _videoplayer2activity = null;
public extramenuactivity _extramenuactivity = null;
public doaquran _doaquran = null;
public doaharian _doaharian = null;
public showstateofficemapactivity _showstateofficemapactivity = null;
public pru13menuactivity _pru13menuactivity = null;
public webbrowser2activity _webbrowser2activity = null;
public waktusolatactivity _waktusolatactivity = null;
public hisnulmuslim _hisnulmuslim = null;
public shahihbukharibook _shahihbukharibook = null;
public shahihbukharichapter _shahihbukharichapter = null;
public shahihbukharicontent _shahihbukharicontent = null;
public shahihmuslimcontent _shahihmuslimcontent = null;
public shahihmuslimchapter _shahihmuslimchapter = null;
public shahihmuslimbook _shahihmuslimbook = null;
public fontsettingsactivity _fontsettingsactivity = null;
public statemanager _statemanager = null;
/**
 * Holds the values scraped from the stream statistics page; every field is a string, and
 * Initialize sets each one to the empty string.
 */
public static class _streaminfo{
public boolean IsInitialized;
public String Server_Status;
public String Stream_Status;
public String Listener_Peak;
public String Average_Listen_Time;
public String Stream_Name;
public String Content_Type;
public String Stream_Genre;
public String Stream_URL;
public String Stream_ICQ;
public String Current_Song;
public void Initialize() {
IsInitialized = true;
Server_Status = "";
Stream_Status = "";
Listener_Peak = "";
Average_Listen_Time = "";
Stream_Name = "";
Content_Type = "";
Stream_Genre = "";
Stream_URL = "";
Stream_ICQ = "";
Current_Song = "";
}
@Override
		public String toString() {
			// Formats the record through the runtime's generic type printer, so all public fields
			// appear in the printed form.
			return BA.TypeToString(this, false);
		}}
/**
 * Builds the whole screen in code and then decides whether to start loading a stream; player and
 * timers are set up only on the first create of the process, while views are rebuilt on every
 * create.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _intent1 = null;
String[] _aa = null;
String _str = null;
// Sets the orientation to 1 for as long as this screen is shown; _exitactivity changes it again
// before finishing.
anywheresoftware.b4a.phone.Phone.SetScreenOrientation(processBA,(int) (1));
if (_firsttime) { 
_paused = anywheresoftware.b4a.keywords.Common.False;
_stopped = anywheresoftware.b4a.keywords.Common.False;
_currentvol = (int) (50);
// The player event prefix "mp" ties it to the _mp_streamready, _mp_streambuffer and
// _mp_streamerror subs below.
_mp1.Initialize(processBA,"mp");
_mp1.SetVolume((float) (_currentvol/(double)100),(float) (_currentvol/(double)100));
// Timer event names "tmrLoad" and "tmrVol" route ticks to _tmrload_tick and _tmrvol_tick.
_tmrload.Initialize(processBA,"tmrLoad",(long) (1000));
_tmrvol.Initialize(processBA,"tmrVol",(long) (5000));
 };
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// The top bar has to be created before the overflow menu and the panels, since the panels are
// placed below its 42 dip height.
_showactionbar();
_createoverflowmenu();
mostCurrent._pnlbg.Initialize(mostCurrent.activityBA,"pnlBG");
// The background panel starts 42 dip down, under the top bar, and is 100%y minus 90 dip tall,
// which leaves 42 dip above and 48 dip below; with a density of 1 on an 800 px screen it is 710 px
// high.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlbg.getObject()),(int) (0),(int) (0+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42+48))));
// panel holding the bottom action bar
mostCurrent._pnlab.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlab.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)));
// The bottom bar is sized from the panel height that was just placed, so the panel must be added
// before this call.
mostCurrent._abbottom._initialize(mostCurrent.activityBA,mostCurrent._pnlab,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,mostCurrent._pnlab.getHeight(),radioplayer1activity.getObject());
mostCurrent._lbltitle.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbltitle.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._lbltitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lbltitle.setTextSize((float) (18));
mostCurrent._lbltitle.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL);
mostCurrent._pnlbg.AddView((android.view.View)(mostCurrent._lbltitle.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
mostCurrent._lblstatus.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblstatus.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._lblstatus.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// Status and duration labels share the bottom 20 dip of the background panel, each half the screen
// width, status on the left and the right-aligned duration on the right.
mostCurrent._pnlbg.AddView((android.view.View)(mostCurrent._lblstatus.getObject()),(int) (0),(int) (mostCurrent._pnlbg.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)2),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._lblduration.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblduration.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._lblduration.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lblduration.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._pnlbg.AddView((android.view.View)(mostCurrent._lblduration.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)2),(int) (mostCurrent._pnlbg.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)2),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._pnlvol.Initialize(mostCurrent.activityBA,"");
// The volume strip sits 65 dip above the bottom of the background panel, which is above the status
// row, and starts hidden until the panel is touched.
mostCurrent._pnlbg.AddView((android.view.View)(mostCurrent._pnlvol.getObject()),(int) (0),(int) (mostCurrent._pnlbg.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._btnvol.Initialize(mostCurrent.activityBA,"btnVol");
mostCurrent._pnlvol.AddView((android.view.View)(mostCurrent._btnvol.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._barvol.Initialize(mostCurrent.activityBA,"barVol");
mostCurrent._barvol.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// The seek bar fills the width left after the 40 dip volume button and is offset 5 dip down to sit
// centred in the 40 dip strip.
mostCurrent._pnlvol.AddView((android.view.View)(mostCurrent._barvol.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
mostCurrent._pnlvol.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._barvol.setMax((int) (100));
// Setting the value may raise the value-changed event, and the icon is also refreshed explicitly
// so it matches the stored volume.
mostCurrent._barvol.setValue(_currentvol);
_changevolumeicon(_currentvol);
// A stream is chosen only when none is set yet in this process; otherwise the channel from the
// previous create stays selected.
if ((_streamurl).equals("")) { 
_intent1 = new anywheresoftware.b4a.objects.IntentWrapper();
_intent1 = mostCurrent._activity.GetStartingIntent();
// With the tag extra, title, stream, folder, icon and channel index are taken back from a
// notification tag; without it, a fixed default title and stream are used and the other fields
// keep their values.
if (_intent1.HasExtra("Notification_Tag")) { 
_aa = new String[(int) (0)];
java.util.Arrays.fill(_aa,"");
_str = "";
_str = BA.ObjectToString(_intent1.GetExtra("Notification_Tag"));
// the notification tag holds "title#streamurl#stream list folder#icon file#channel id"
_aa = anywheresoftware.b4a.keywords.Common.Regex.Split("#",_str);
_title = _aa[(int) (0)];
_streamurl = _aa[(int) (1)];
_streamlistfolder = _aa[(int) (2)];
_iconfile = _aa[(int) (3)];
// The channel index is parsed as a double and then truncated, so a value written by NumberToString
// such as "3" gives 3.
_channelid = (int)(Double.parseDouble(_aa[(int) (4)]));
 }else {
_title = "Hijau FM";
_streamurl = "http://s2.voscast.com:8400/";
 };
 };
mostCurrent._lbltitle.setText(BA.ObjectToCharSequence(_title));
// If the same stream is still playing, for example after returning from the notification, only the
// bar is redrawn and nothing is reloaded.
if ((_streamurl).equals(_laststreamurl) && _mp1.IsPlaying()) { 
_showactionbarbottom(anywheresoftware.b4a.keywords.Common.False);
 }else {
// Drawing the bar in the loading state leaves play disabled until _mp_streamready redraws it.
_showactionbarbottom(anywheresoftware.b4a.keywords.Common.True);
_laststreamurl = _streamurl;
mostCurrent._lblstatus.setText(BA.ObjectToCharSequence(" Loading audio, pls wait ..."));
_mp1.Load(processBA,_streamurl);
 };
return "";
}
/**
 * Back asks _exitactivity to clean up when nothing is playing; returning False lets the key
 * handler finish the activity on Back in either case.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
_exitactivity();
 };
return anywheresoftware.b4a.keywords.Common.False;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Stops the one-second label timer while the screen is not visible, and _activity_resume restarts
// it.
_tmrload.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// While audio plays, a notification with id 2 is posted whose tag carries the state needed to
// rebuild this screen; otherwise only _isplaying is cleared.
if (_mp1.IsPlaying()) { 
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._cn.IsInitialized())) { 
// The notification object is set up with id 2 and its icon only once, on the first pause, and is
// reused afterwards.
mostCurrent._cn.Initialize((int) (2));
mostCurrent._cn.setIcon(mostCurrent.activityBA,"notify");
 };
mostCurrent._cn.setDefaultSound(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._cn.setDefaultVibrate(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._cn.setAutoCancel(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cn.SetText(mostCurrent.activityBA,"title",_title);
mostCurrent._cn.SetTextColor(mostCurrent.activityBA,"title",anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._cn.SetText(mostCurrent.activityBA,"text","Playing ... ");
mostCurrent._cn.SetTextColor(mostCurrent.activityBA,"text",anywheresoftware.b4a.keywords.Common.Colors.White);
// The icon is loaded from internal storage at the stream list folder plus the icon file name, both
// strings being joined directly, so the folder value must end with its own separator.
mostCurrent._cn.SetImage(mostCurrent.activityBA,"image",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_streamlistfolder+_iconfile).getObject()));
// Uses the same '#'-joined field order that _activity_create splits, with the channel index
// written as a number string.
mostCurrent._cn.SetTag(_title+"#"+_streamurl+"#"+_streamlistfolder+"#"+_iconfile+"#"+BA.NumberToString(_channelid));
mostCurrent._cn.Notify(mostCurrent.activityBA,(int) (2));
_isplaying = anywheresoftware.b4a.keywords.Common.True;
 }else {
_isplaying = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
/**
 * Restarts the elapsed-time timer only if playback continued in the background, takes a partial
 * wake lock, and removes the playing notification with id 2.
 */
public static String  _activity_resume() throws Exception{
if (_mp1.IsPlaying()) { 
_tmrload.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
// A partial wake lock is requested on every resume and released only in _exitactivity when nothing
// is playing.
_pws.PartialLock(processBA);
try { 
// Cancelling notification id 2 when none is posted can fail; the exception is logged and resume
// goes on.
mostCurrent._cn.Cancel((int) (2));
 } 
       catch (Exception e10) {
			processBA.setLastException(e10);
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());
 };
return "";
}
/**
 * Applies the new volume at once and restarts the hide timer, so the panel hides 5 seconds after
 * the last change rather than after the first.
 */
public static String  _barvol_valuechanged(int _value,boolean _userchanged) throws Exception{
_currentvol = _value;
_tmrvol.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_changevolumeicon(_currentvol);
// Volume is read back from the bar and scaled from 0..100 to 0..1; for example a value of 30 gives
// 0.3 on both channels.
_mp1.SetVolume((float) (mostCurrent._barvol.getValue()/(double)100),(float) (mostCurrent._barvol.getValue()/(double)100));
_tmrvol.Initialize(processBA,"tmrVol",(long) (5000));
_tmrvol.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Moves to the next channel marked publish true, searching forward from the current index and then
 * from the start; the current channel is never chosen, so if no other channel is published nothing
 * changes.
 */
public static String  _btnnext_click(clsactionbar _av,anywheresoftware.b4a.objects.ConcreteViewWrapper _v) throws Exception{
anywheresoftware.b4a.objects.collections.Map _map1 = null;
anywheresoftware.b4a.objects.collections.Map _listmap = null;
anywheresoftware.b4a.objects.collections.List _list1 = null;
anywheresoftware.b4a.objects.collections.JSONParser _json = null;
int _i = 0;
int _newchannelid = 0;
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
// The channel list is read again from disk on each press, so edits to the JSON file take effect
// without restarting the screen.
_json.Initialize(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_streamlistfolder+"webtvmenu.json"));
_map1 = new anywheresoftware.b4a.objects.collections.Map();
_map1 = _json.NextObject();
_list1 = new anywheresoftware.b4a.objects.collections.List();
_list1.setObject((java.util.List)(_map1.Get((Object)("radio"))));
_listmap = new anywheresoftware.b4a.objects.collections.Map();
_newchannelid = -1;
// look for the next published channel after the current one
final int limit1 = (int) (_list1.getSize()-1);
// Example: with 5 channels, current index 2 and only index 0 and 4 published, this loop checks 3
// and then 4 and picks 4.
for (_i = _channelid+1;_i <= limit1 ;_i++ ) {
_listmap.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_list1.Get(_i)));
if ((_listmap.Get((Object)("publish"))).equals((Object)(anywheresoftware.b4a.keywords.Common.True))) { 
_newchannelid = _i;
break;
 };
 }
// none found: wrap around and search from the first channel
if (_newchannelid<0) { 
for (_i = 0;_i <= _channelid-1 ;_i++ ) {
_listmap.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_list1.Get(_i)));
if ((_listmap.Get((Object)("publish"))).equals((Object)(anywheresoftware.b4a.keywords.Common.True))) { 
_newchannelid = _i;
break;
 };
 }
 };
if (_newchannelid>=0) { 
_changechannel(_newchannelid);
 };
return "";
}
/**
 * Pauses playback, marks the paused state and redraws the bar, in which the play button then
 * resumes rather than reloads.
 */
public static String  _btnpauseaudio_click(clsactionbar _av,anywheresoftware.b4a.objects.ConcreteViewWrapper _v) throws Exception{
_tmrload.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (_mp1.IsPlaying()) { 
_mp1.Pause();
 };
_paused = anywheresoftware.b4a.keywords.Common.True;
_stopped = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._lblstatus.setText(BA.ObjectToCharSequence(" Paused !"));
_showactionbarbottom(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * One button with three meanings: resume when paused, stop when playing, and otherwise reload the
 * current stream from the start.
 */
public static String  _btnplayaudio_click(clsactionbar _av,anywheresoftware.b4a.objects.ConcreteViewWrapper _v) throws Exception{
if (_paused) { 
_mp1.Play();
_stopped = anywheresoftware.b4a.keywords.Common.False;
_paused = anywheresoftware.b4a.keywords.Common.False;
_tmrload.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_showactionbarbottom(anywheresoftware.b4a.keywords.Common.False);
 }else 
{ 
if (_mp1.IsPlaying()) { 
_mp1.Stop();
_paused = anywheresoftware.b4a.keywords.Common.False;
_stopped = anywheresoftware.b4a.keywords.Common.True;
_tmrload.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblstatus.setText(BA.ObjectToCharSequence(" Stopped !"));
_showactionbarbottom(anywheresoftware.b4a.keywords.Common.False);
 }else {
_stopped = anywheresoftware.b4a.keywords.Common.False;
_paused = anywheresoftware.b4a.keywords.Common.False;
_tmrload.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblstatus.setText(BA.ObjectToCharSequence(" Loading audio, pls wait ..."));
_showactionbarbottom(anywheresoftware.b4a.keywords.Common.True);
// After a stop or an error the stream is loaded again, and playback begins in _mp_streamready.
_mp1.Load(processBA,_streamurl);
 }}
;
return "";
}
/**
 * Mirror of _btnnext_click: searches backwards from the current index, then wraps from the last
 * entry down to just after the current one; it leaves the channel unchanged if no other entry is
 * published.
 */
public static String  _btnprevious_click(clsactionbar _av,anywheresoftware.b4a.objects.ConcreteViewWrapper _v) throws Exception{
anywheresoftware.b4a.objects.collections.Map _map1 = null;
anywheresoftware.b4a.objects.collections.Map _listmap = null;
anywheresoftware.b4a.objects.collections.List _list1 = null;
anywheresoftware.b4a.objects.collections.JSONParser _json = null;
int _i = 0;
int _newchannelid = 0;
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
_json.Initialize(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_streamlistfolder+"webtvmenu.json"));
_map1 = new anywheresoftware.b4a.objects.collections.Map();
_map1 = _json.NextObject();
_list1 = new anywheresoftware.b4a.objects.collections.List();
_list1.setObject((java.util.List)(_map1.Get((Object)("radio"))));
_listmap = new anywheresoftware.b4a.objects.collections.Map();
_newchannelid = -1;
// look for the previous published channel before the current one
for (_i = _channelid-1;_i >= 0 ;_i-- ) {
_listmap.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_list1.Get(_i)));
if ((_listmap.Get((Object)("publish"))).equals((Object)(anywheresoftware.b4a.keywords.Common.True))) { 
_newchannelid = _i;
break;
 };
 }
// none found: wrap around and search back from the last channel
if (_newchannelid<0) { 
for (_i = _list1.getSize()-1;_i >= _channelid+1 ;_i-- ) {
_listmap.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_list1.Get(_i)));
if ((_listmap.Get((Object)("publish"))).equals((Object)(anywheresoftware.b4a.keywords.Common.True))) { 
_newchannelid = _i;
break;
 };
 }
 };
if (_newchannelid>=0) { 
_changechannel(_newchannelid);
 };
return "";
}
/**
 * Loads the channel at the given index from the JSON "radio" list, updates every static channel
 * field, stops the player and starts loading the new stream; the index must be inside the list.
 */
public static String  _changechannel(int _newchannelid) throws Exception{
anywheresoftware.b4a.objects.collections.Map _map1 = null;
anywheresoftware.b4a.objects.collections.List _list1 = null;
anywheresoftware.b4a.objects.collections.JSONParser _json = null;
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
_json.Initialize(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_streamlistfolder+"webtvmenu.json"));
_map1 = new anywheresoftware.b4a.objects.collections.Map();
_map1 = _json.NextObject();
_list1 = new anywheresoftware.b4a.objects.collections.List();
_list1.setObject((java.util.List)(_map1.Get((Object)("radio"))));
_channelid = _newchannelid;
// The same map wrapper that held the file's root object is now pointed at the chosen channel
// entry, so later reads come from that entry.
_map1.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_list1.Get(_newchannelid)));
_title = BA.ObjectToString(_map1.Get((Object)("name")));
_streamurl = BA.ObjectToString(_map1.Get((Object)("stream_url")));
_blogurl = BA.ObjectToString(_map1.Get((Object)("website")));
_facebookurl = BA.ObjectToString(_map1.Get((Object)("facebook")));
_facebookid = BA.ObjectToString(_map1.Get((Object)("facebook_id")));
_twitterurl = BA.ObjectToString(_map1.Get((Object)("twitter")));
_twitterid = BA.ObjectToString(_map1.Get((Object)("twitter_id")));
_iconfile = BA.ObjectToString(_map1.Get((Object)("icon")));
// Setting the last stream here means a later create treats this stream as already loaded while it
// plays.
_laststreamurl = _streamurl;
mostCurrent._lbltitle.setText(BA.ObjectToCharSequence(_title));
// Stop is called before Load so that the old stream does not keep playing while the new one
// buffers.
_mp1.Stop();
_stopped = anywheresoftware.b4a.keywords.Common.False;
_paused = anywheresoftware.b4a.keywords.Common.False;
_tmrload.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblstatus.setText(BA.ObjectToCharSequence(" Loading audio, pls wait ..."));
_showactionbarbottom(anywheresoftware.b4a.keywords.Common.True);
_mp1.Load(processBA,_streamurl);
return "";
}
/**
 * Chooses the muted icon only at volume 0; any positive value shows the speaker-on icon.
 */
public static String  _changevolumeicon(int _vol) throws Exception{
if (_vol>0) { 
mostCurrent._btnvol.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action2/ic_action_volume_on.png").getObject()));
 }else {
mostCurrent._btnvol.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action2/ic_action_volume_muted.png").getObject()));
 };
return "";
}
/**
 * Turns milliseconds into minutes:seconds with at least one minute digit and two second digits;
 * for example 125400 ms rounds to 125 s, which gives 2 minutes and 5 seconds, "2:05".
 */
public static String  _converttotimeformat(long _duration) throws Exception{
int _totalsecond = 0;
int _minute = 0;
int _second = 0;
_duration = (long) (anywheresoftware.b4a.keywords.Common.Round(_duration/(double)1000));
_totalsecond = (int) (_duration);
_minute = (int) (anywheresoftware.b4a.keywords.Common.Floor(_totalsecond/(double)60));
_second = (int) (_totalsecond%60);
return anywheresoftware.b4a.keywords.Common.NumberFormat(_minute,1,(int) (0))+":"+anywheresoftware.b4a.keywords.Common.NumberFormat(_second,2,(int) (0));
}
/**
 * Fills the popup menu raised by the top bar's overflow action; item ids 1 to 4 are the cases
 * handled in _ac_click, and popup clicks arrive there through the "AC" prefix.
 */
public static String  _createoverflowmenu() throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bd3 = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bd = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bd2 = null;
de.amberhome.quickaction.ActionItem _item = null;
_item = new de.amberhome.quickaction.ActionItem();
_bd = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bd2 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bd3 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bd.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/others/rss32.png").getObject()));
_bd2.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/others/facebook32.png").getObject()));
_bd3.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/others/twitter32.png").getObject()));
mostCurrent._popmenu.Initialize(processBA,"AC");
mostCurrent._popmenu.setAnimStyle((int) (2));
_item.Initialize((int) (1),"Blog/Web",(android.graphics.drawable.Drawable)(_bd.getObject()));
mostCurrent._popmenu.addActionItem(_item);
_item.Initialize((int) (2),"Facebook",(android.graphics.drawable.Drawable)(_bd2.getObject()));
mostCurrent._popmenu.addActionItem(_item);
_item.Initialize((int) (3),"Twitter",(android.graphics.drawable.Drawable)(_bd3.getObject()));
mostCurrent._popmenu.addActionItem(_item);
// The fourth item, stream info, is added only when main._ispmadmin is true.
if (main._ispmadmin) { 
_bd = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bd.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/others/info32.png").getObject()));
_item.Initialize((int) (4),"Stream Info",(android.graphics.drawable.Drawable)(_bd.getObject()));
mostCurrent._popmenu.addActionItem(_item);
 };
return "";
}
/**
 * Cleans up and finishes only when nothing is playing; while audio plays, this sub leaves the
 * timer, wake lock and orientation unchanged.
 */
public static String  _exitactivity() throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_mp1.IsPlaying())) { 
_tmrload.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_pws.ReleasePartialLock();
anywheresoftware.b4a.phone.Phone.SetScreenOrientation(processBA,(int) (-1));
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * Returns the text between "<b>" and the next "</b></td></tr>" that follows the label, or "" when
 * the label is missing, found only at index 0, or the markup is not shaped that way; parse errors
 * are logged, not thrown.
 */
public static String  _extractstreaminfo(String _html,String _part) throws Exception{
String _str = "";
long _i1 = 0L;
long _i2 = 0L;
String _newpart = "";
String _str1 = "";
String _str2 = "";
try { 
_i1 = 0L;
_i2 = 0L;
// Example: in "..Stream Status:</td><td><b>Up</b></td></tr>.." the slice from the label to the end
// marker is "Stream Status:</td><td><b>Up", and the text after "<b>" gives "Up".
_i1 = (long) (_html.indexOf(_part));
if (_i1>0) { 
_newpart = "";
_newpart = _html.substring((int) (_i1));
_i2 = (long) (_newpart.indexOf("</b></td></tr>"));
_str1 = "";
_str2 = "";
_str1 = _newpart.substring((int) (0),(int) (_i2));
_str2 = _str1.substring((int) (_str1.indexOf("<b>")+3));
_str = _str2;
 };
 } 
       catch (Exception e10) {
			processBA.setLastException(e10);
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());
 };
return _str;
}
/**
 * Starts an HTTP download of the server statistics page under job name "statistics" and shows the
 * top bar's progress indicator; the reply arrives in _jobdone.
 */
public static String  _getchannelinfo() throws Exception{
anywheresoftware.b4a.samples.httputils2.httpjob _job1 = null;
String _url = "";
String _str = "";
mostCurrent._abtop._showprogressbar();
_job1 = new anywheresoftware.b4a.samples.httputils2.httpjob();
_url = "";
// The last character of the stream address decides whether a slash is needed before "played.html",
// so both forms give one slash.
_str = _streamurl.substring((int) (_streamurl.length()-1));
if ((_str).equals("/")) { 
_url = _streamurl+"played.html";
 }else {
_url = _streamurl+"/played.html";
 };
if (_scversion==2) { 
// With the second address form the stream id query is added; _jobdone switches to this form after
// the plain page fails to parse.
_url = _url+"?sid=1";};
_job1._initialize(processBA,"statistics",radioplayer1activity.getObject());
_job1._download(_url);
return "";
}
/**
 * Creates fresh view and helper objects for the instance being built; it has to run before
 * _activity_create, which initializes and places them.
 */
public static String  _globals() throws Exception{
mostCurrent._abtop = new clsmyactionbar();
mostCurrent._popmenu = new com.maximus.quickpopup.quickpopup();
mostCurrent._pnlbg = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlab = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlvol = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblstatus = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblduration = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._abbottom = new clsactionbar();
mostCurrent._cn = new barkernetdesign.customnotification.CustomNotification();
mostCurrent._webview1 = new anywheresoftware.b4a.objects.WebViewWrapper();
mostCurrent._wvxtender = new thalmy.webviewxtended.xtender();
mostCurrent._wvextras = new uk.co.martinpearman.b4a.webviewextras.WebViewExtras();
mostCurrent._wvsettings = new uk.co.martinpearman.b4a.webviewsettings.WebViewSettings();
mostCurrent._barvol = new anywheresoftware.b4a.objects.SeekBarWrapper();
mostCurrent._btnvol = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._pn = new anywheresoftware.b4a.phone.Phone();
return "";
}
/**
 * Hides both progress indicators and then either shows the parsed statistics or a message box with
 * the job's error text; the job is released in both branches.
 */
public static String  _jobdone(anywheresoftware.b4a.samples.httputils2.httpjob _job1) throws Exception{
String _str = "";
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
mostCurrent._abtop._hideprogressbar();
if (_job1._success) { 
_str = "";
_str = _job1._getstring();
_job1._release();
// older servers fail to parse; retry once with the v2 stats url
if (anywheresoftware.b4a.keywords.Common.Not(_showstreaminfo(_str))) { 
if (_scversion==1) { 
_scversion = (int) (2);
_getchannelinfo();
 };
 };
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(_job1._errormessage),BA.ObjectToCharSequence("Status"),"Ok","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/others/failed.png").getObject()),mostCurrent.activityBA);
_job1._release();
 };
return "";
}
/**
 * Paused playback keeps its "Paused !" status text, so buffering updates are shown only when not
 * paused; a negative percent is shown as playing.
 */
public static String  _mp_streambuffer(int _percent) throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_paused)) { 
if (_percent<0) { 
mostCurrent._lblstatus.setText(BA.ObjectToCharSequence(" Playing ..."));
 }else {
mostCurrent._lblstatus.setText(BA.ObjectToCharSequence(" Buffering ... "+BA.NumberToString(_percent)+"%"));
 };
 };
return "";
}
/**
 * Any stream error shows one fixed message and redraws the bar in the non-loading state, so play
 * becomes usable again for a retry.
 */
public static String  _mp_streamerror(String _message,int _extra) throws Exception{
mostCurrent._lblstatus.setText(BA.ObjectToCharSequence(" Stream error @ not found !!!"));
_showactionbarbottom(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Starts playback as soon as the stream is ready, starts the elapsed timer and records its start
 * time, then redraws the bar with the stop and pause buttons.
 */
public static String  _mp_streamready() throws Exception{
_mp1.Play();
_tmrload.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_starttime = anywheresoftware.b4a.keywords.DateTime.getNow();
_showactionbarbottom(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblstatus.setText(BA.ObjectToCharSequence(" Playing ..."));
return "";
}
/**
 * Opens the channel website in a browser, or shows an error box when the channel has no website
 * set.
 */
public static String  _openblog() throws Exception{
if ((_blogurl).equals("") == false) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,anywheresoftware.b4a.phone.Phone.PhoneIntents.OpenBrowser(_blogurl));
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Website url is not set!"),BA.ObjectToCharSequence("Error"),"ok","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/others/failed.png").getObject()),mostCurrent.activityBA);
 };
return "";
}
/**
 * Prefers the installed app, passing it the id and the web address, when the package check
 * succeeds, and falls back to opening the web address in a browser.
 */
public static String  _openfacebook() throws Exception{
if ((_facebookurl).equals("") == false) { 
if (modmyfunc._checkpackage(mostCurrent.activityBA,"com.facebook.katana")) { 
modmyfunc._openfacebook2(mostCurrent.activityBA,_facebookid,_facebookurl);
 }else {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,anywheresoftware.b4a.phone.Phone.PhoneIntents.OpenBrowser(_facebookurl));
 };
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Facebook url is not set!"),BA.ObjectToCharSequence("Error"),"ok","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/others/failed.png").getObject()),mostCurrent.activityBA);
 };
return "";
}
public static String  _opentwitter() throws Exception{
if ((_twitterurl).equals("") == false) { 
if (modmyfunc._checkpackage(mostCurrent.activityBA,"com.twitter.android")) { 
modmyfunc._opentwitter2(mostCurrent.activityBA,_twitterid);
 }else {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,anywheresoftware.b4a.phone.Phone.PhoneIntents.OpenBrowser(_twitterurl));
 };
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Twitter url is not set!"),BA.ObjectToCharSequence("Error"),"ok","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/others/failed.png").getObject()),mostCurrent.activityBA);
 };
return "";
}
/**
 * Any touch on the background panel shows the hidden volume strip and starts the 5 second hide
 * timer; touches while it is shown change nothing.
 */
public static String  _pnlbg_touch(int _action,float _x,float _y) throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._pnlvol.getVisible())) { 
mostCurrent._pnlvol.setVisible(anywheresoftware.b4a.keywords.Common.True);
_tmrvol.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Resets the process-wide state once per process; _scversion starts at 1, so the plain statistics
 * address is tried first.
 */
public static String  _process_globals() throws Exception{
_streamlistfolder = "";
_channelid = 0;
_streamurl = "";
_laststreamurl = "";
_title = "";
_blogurl = "";
_facebookurl = "";
_facebookid = "";
_twitterurl = "";
_twitterid = "";
_iconfile = "";
_isplaying = false;
_paused = false;
_stopped = false;
_mp1 = new anywheresoftware.b4a.audio.MediaPlayerStreamWrapper();
_tmrload = new anywheresoftware.b4a.objects.Timer();
_tmrvol = new anywheresoftware.b4a.objects.Timer();
_currentvol = 0;
_pws = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
_scversion = 1;
_starttime = 0L;
return "";
}
/**
 * Builds the 42 dip top bar with event prefix "AB"; action id 99 is the overflow button that
 * _ab_itemclicked answers.
 */
public static String  _showactionbar() throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _hphoneic = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _menuic = null;
_menuic = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_hphoneic = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_hphoneic.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action2/ic_action_headphones.png").getObject()));
_menuic.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action2/ic_action_overflow.png").getObject()));
mostCurrent._abtop._initialize(mostCurrent.activityBA,mostCurrent._activity,radioplayer1activity.getObject(),"AB",anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42)));
mostCurrent._abtop._setbackground(anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._abtop._settitle("Internet Radio");
mostCurrent._abtop._addhomeaction((int) (0),_hphoneic);
mostCurrent._abtop._addaction((int) (99),_menuic);
return "";
}
/**
 * Rebuilds the bottom bar from scratch with six equal-width slots: a disabled spacer, previous,
 * play or stop, pause, next and another spacer. Which play and pause buttons are active depends on
 * whether the player is playing, on _paused, and on the loading flag.
 */
public static String  _showactionbarbottom(boolean _loading) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _cb = null;
mostCurrent._abbottom._title.setText(BA.ObjectToCharSequence(""));
mostCurrent._abbottom._removeallbuttons();
mostCurrent._abbottom._aspanel().setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._abbottom._setdividerwidth((byte) (0));
_cb = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_cb = mostCurrent._abbottom._addbutton(anywheresoftware.b4a.keywords.Common.Null," ",(byte) (2),(short) (1),"","");
_cb.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._abbottom._addbutton((Object)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action4/previous2.png").getObject()),"",(byte) (2),(short) (2),"btnPrevious_Click","");
// While playing and paused, play resumes and pause is disabled; while playing and not paused, slot
// 3 is a stop button that goes through the same play handler, and pause is enabled.
if (_mp1.IsPlaying()) { 
if (_paused) { 
mostCurrent._abbottom._addbutton((Object)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action4/play2.png").getObject()),"",(byte) (2),(short) (3),"btnPlayAudio_Click","");
_cb = mostCurrent._abbottom._addbutton((Object)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action4/pause2d.png").getObject()),"",(byte) (2),(short) (4),"","");
_cb.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._abbottom._addbutton((Object)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action4/stop2.png").getObject()),"",(byte) (2),(short) (3),"btnPlayAudio_Click","");
mostCurrent._abbottom._addbutton((Object)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action4/pause2.png").getObject()),"",(byte) (2),(short) (4),"btnPauseAudio_Click","");
 };
 }else {
// When not playing, loading shows a disabled play button so the user cannot start a second load;
// otherwise play is enabled. Pause stays disabled in both cases.
if (_loading) { 
_cb = mostCurrent._abbottom._addbutton((Object)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action4/play2d.png").getObject()),"",(byte) (2),(short) (3),"","");
_cb.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
_cb = mostCurrent._abbottom._addbutton((Object)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action4/play2.png").getObject()),"",(byte) (2),(short) (3),"btnPlayAudio_Click","");
 };
_cb = mostCurrent._abbottom._addbutton((Object)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action4/pause2d.png").getObject()),"",(byte) (2),(short) (4),"","");
_cb.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._abbottom._addbutton((Object)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action4/next2.png").getObject()),"",(byte) (2),(short) (5),"btnNext_Click","");
_cb = mostCurrent._abbottom._addbutton(anywheresoftware.b4a.keywords.Common.Null," ",(byte) (2),(short) (6),"","");
_cb.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// Equal widths are applied after all buttons are added, so the six slots end up evenly spaced.
mostCurrent._abbottom._samewidthforall(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Scrapes every field from the statistics page and reports success only if the server status was
 * found, in which case it renders the values into the web view; _jobdone uses a false result to
 * retry with the other address form.
 */
public static boolean  _showstreaminfo(String _str) throws Exception{
_streaminfo _sinfo = null;
boolean _res = false;
String _html = "";
_sinfo = new _streaminfo();
_sinfo.Initialize();
_res = false;
_res = anywheresoftware.b4a.keywords.Common.False;
_sinfo.Server_Status = _extractstreaminfo(_str,"Server Status:");
_sinfo.Stream_Status = _extractstreaminfo(_str,"Stream Status:");
_sinfo.Listener_Peak = _extractstreaminfo(_str,"Listener Peak:");
_sinfo.Average_Listen_Time = _extractstreaminfo(_str,"Average Listen Time:");
_sinfo.Stream_Name = _extractstreaminfo(_str,"Stream Name:");
_sinfo.Content_Type = _extractstreaminfo(_str,"Content Type:");
_sinfo.Stream_Genre = _extractstreaminfo(_str,"Stream Genre:");
_sinfo.Stream_URL = _extractstreaminfo(_str,"Stream URL:");
_sinfo.Stream_ICQ = _extractstreaminfo(_str,"Stream ICQ:");
_sinfo.Current_Song = _extractstreaminfo(_str,"Current Song:");
if ((_sinfo.Server_Status).equals("") == false) { 
_res = anywheresoftware.b4a.keywords.Common.True;
_html = "";
_html = _streaminfo2html(_sinfo);
mostCurrent._webview1.LoadHtml(_html);
 };
return _res;
}
/**
 * Builds a two-column HTML table with one row per statistics field; the scraped values are
 * appended as they are, without escaping.
 */
public static String  _streaminfo2html(_streaminfo _sinfo) throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb.Initialize();
_sb.Append("<html>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sb.Append("<head>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sb.Append("<title>Stream Info</title>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sb.Append("<style type='text/css'>").Append("body { color: white } table { width: 100%; border: 0px solid #cef; text-align: left; } th { font-weight: bold; background-color: #acf; border-bottom: 0px solid #cef; }td,th { padding: 4px 5px; } .odd { background-color: #def; } .odd td {border-bottom: 0px solid #cef; } a { text-decoration:none; color: blue; } ").Append("</style>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sb.Append("</head>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sb.Append("<body>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sb.Append("<table>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sb.Append("<tr>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sb.Append("<td wrap align='right'>").Append("Server Status").Append("</td><td width='3'>:</td>");
_sb.Append("<td wrap>").Append(_sinfo.Server_Status).Append("</td>");
_sb.Append("</tr>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sb.Append("<tr>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sb.Append("<td wrap align='right'>").Append("Stream Status").Append("</td><td width='3'>:</td>");
_sb.Append("<td wrap>").Append(_sinfo.Stream_Status).Append("</td>");
_sb.Append("</tr>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sb.Append("<tr>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sb.Append("<td wrap align='right'>").Append("Listener Peak").Append("</td><td width='3'>:</td>");
_sb.Append("<td wrap>").Append(_sinfo.Listener_Peak).Append("</td>");
_sb.Append("</tr>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sb.Append("<tr>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sb.Append("<td wrap align='right'>").Append("Average Listen Time").Append("</td><td width='3'>:</td>");
_sb.Append("<td wrap>").Append(_sinfo.Average_Listen_Time).Append("</td>");
_sb.Append("</tr>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sb.Append("<tr>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sb.Append("<td wrap align='right'>").Append("Stream Name").Append("</td><td width='3'>:</td>");
_sb.Append("<td wrap>").Append(_sinfo.Stream_Name).Append("</td>");
_sb.Append("</tr>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sb.Append("<tr>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sb.Append("<td wrap align='right'>").Append("Content Type").Append("</td><td width='3'>:</td>");
_sb.Append("<td wrap>").Append(_sinfo.Content_Type).Append("</td>");
_sb.Append("</tr>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sb.Append("<tr>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sb.Append("<td wrap align='right'>").Append("Stream Genre").Append("</td><td width='3'>:</td>");
_sb.Append("<td wrap>").Append(_sinfo.Stream_Genre).Append("</td>");
_sb.Append("</tr>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sb.Append("<tr>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sb.Append("<td wrap align='right'>").Append("Stream URL").Append("</td><td width='3'>:</td>");
_sb.Append("<td wrap>").Append(_sinfo.Stream_URL).Append("</td>");
_sb.Append("</tr>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sb.Append("<tr>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sb.Append("<td wrap align='right'>").Append("Stream ICQ").Append("</td><td width='3'>:</td>");
_sb.Append("<td wrap>").Append(_sinfo.Stream_ICQ).Append("</td>");
_sb.Append("</tr>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sb.Append("<tr>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sb.Append("<td wrap align='right'>").Append("Current Song").Append("</td><td width='3'>:</td>");
_sb.Append("<td wrap>").Append(_sinfo.Current_Song).Append("</td>");
_sb.Append("</tr>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sb.Append("</table>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sb.Append("</body>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sb.Append("</html>");
return _sb.ToString();
}
public static String  _tmrload_tick() throws Exception{
if (_mp1.IsPlaying()) { 
// Shows wall time since _starttime, so time spent paused is counted; for example 65000 ms shows as
// "1:05".
mostCurrent._lblduration.setText(BA.ObjectToCharSequence(_converttotimeformat(anywheresoftware.b4a.keywords.DateTime.getNow()-_starttime)+" "));
 }else {
_tmrload.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * One-shot use: the timer turns itself off and hides the volume strip, and a touch or a volume
 * change starts it again.
 */
public static String  _tmrvol_tick() throws Exception{
_tmrvol.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlvol.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _viewstreaminfo() throws Exception{
// Opens the raw stream address in the browser rather than fetching statistics; this is what the
// fourth popup item does.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,anywheresoftware.b4a.phone.Phone.PhoneIntents.OpenBrowser(_streamurl));
return "";
}
public static boolean  _webview1_overrideurl(String _url) throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,anywheresoftware.b4a.phone.Phone.PhoneIntents.OpenBrowser(_url));
// Returning True tells the web view not to load the link itself, so every link in the statistics
// page opens in the external browser.
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Only the overflow action, id 99, is handled; the popup is anchored to that action's view in the
 * top bar.
 */
public static String  _ab_itemclicked(int _itemid) throws Exception{
switch (_itemid) {
case 99: {
mostCurrent._popmenu.show((android.view.View)(mostCurrent._abtop._getactionview(_itemid).getObject()));
 break; }
}
;
return "";
}
/**
 * Dispatches popup clicks by item id as assigned in _createoverflowmenu; id 5 runs the statistics
 * fetch, which the menu as built never adds.
 */
public static String  _ac_click(int _v,int _id) throws Exception{
switch (_id) {
case 1: {
_openblog();
 break; }
case 2: {
_openfacebook();
 break; }
case 3: {
_opentwitter();
 break; }
case 4: {
_viewstreaminfo();
 break; }
case 5: {
_getchannelinfo();
 break; }
}
;
return "";
}
}
