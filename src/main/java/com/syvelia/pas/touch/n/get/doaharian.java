/*
 * An Android activity that reads a list of entries from a bundled JSON asset and shows one at a
 * time, each with a title, an Arabic text and a translation. The user can page back and forth,
 * pick an entry from a list, share it as plain text, or open font settings. The lifecycle methods
 * build a process-wide BA, wait until the layout has a size, and then raise globals,
 * activity_create and activity_resume as named events that run the underscore-prefixed static
 * methods below. On SDK 11 and above an entry is rendered as generated HTML in a WebView, and a
 * 200 ms timer shows its load progress in the top bar title. Below SDK 11 the entry goes into
 * three stacked labels inside a scroll view, and _gotopage is the single path for changing the
 * page.
 */
package com.syvelia.pas.touch.n.get;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

/**
 * Implements B4AActivity so the BA runtime can hand menu items to addMenuItem before the options
 * menu is built.
 */
public class doaharian extends Activity implements B4AActivity{
	/**
	 * Instance that is being created or is resumed; set in onCreate and onResume and cleared in
	 * onPause. WaitForLayout, afterFirstLayout and ResumeMessage check it to drop work meant for a
	 * stale instance, and every static method below reaches its views through it, so those methods
	 * need it to be non-null.
	 */
	public static doaharian mostCurrent;
	/**
	 * False from onCreate until WaitForLayout sees a measured layout; it stops a queued poll from
	 * running afterFirstLayout a second time.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create in this process has been raised; it is passed as
	 * firstTime and then cleared.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created once per process by the first onCreate and reused by later instances; it raises the
	 * named events and runs the hooks, and it outlives each activity because it is static.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA bound to this layout; it stays null until afterFirstLayout, and onResume
	 * relies on that to tell whether creation is still pending.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it
     * so that only one instance stays alive, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Cached result of the subExists lookup, filled on the first key press; null means the lookup
     * has not been made yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

    /**
     * One-based index into _lstdoa of the entry shown; 0 means none yet. Because it is static,
     * activity_create reopens a nonzero value left by an earlier instance instead of resetting it
     * to 1.
     */
    public static int _pagenumber = 0;
    public static String _pageurl = "";
    /**
     * Ticks every 200 ms while a page loads in the WebView; _gotopage and _webview1_overrideurl
     * enable it, and it is disabled at 100% progress or when the page finishes.
     */
    public static anywheresoftware.b4a.objects.Timer _tmrwebview = null;
    /**
     * Platform API level, read in _globals; below 11 labels are used instead of the WebView, and
     * below 18 WebView plugins are switched on by reflection.
     */
    public static int _sdk = 0;
    /**
     * Text of the entry shown now, filled by _generatehtml or _showdoa and read back by _sharedoa.
     */
    public static String _title = "";
    public static String _arabic = "";
    public static String _indo = "";
    public anywheresoftware.b4a.keywords.Common __c = null;
    public anywheresoftware.b4a.agraham.reflection.Reflection _rr = null;
    public com.syvelia.pas.touch.n.get.clsmyactionbar _abtop = null;
    public com.syvelia.pas.touch.n.get.clsactionbar _abbottom = null;
    public anywheresoftware.b4a.objects.PanelWrapper _pnlbg = null;
    public anywheresoftware.b4a.objects.PanelWrapper _pnlab = null;
    public anywheresoftware.b4a.objects.WebViewWrapper _webview1 = null;
    public thalmy.webviewxtended.xtender _wvxtender = null;
    public uk.co.martinpearman.b4a.webviewextras.WebViewExtras _wvextras = null;
    public uk.co.martinpearman.b4a.webviewsettings.WebViewSettings _wvsettings = null;
    /**
     * The "doas" array from the JSON asset; each element is a map with title, arabic and indo
     * keys.
     */
    public anywheresoftware.b4a.objects.collections.List _lstdoa = null;
    public anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
    public anywheresoftware.b4a.objects.LabelWrapper _lblarabic = null;
    public anywheresoftware.b4a.objects.LabelWrapper _lblmalay = null;
    public anywheresoftware.b4a.objects.ScrollViewWrapper _scvbg = null;
    public anywheresoftware.b4a.phone.Phone _p = null;
    /**
     * Holds the TitleFontSize, ArabicFontSize and TranslationFontSize values loaded for the
     * "DOAHARIAN" key; both render paths read their sizes from it.
     */
    public anywheresoftware.b4a.objects.collections.Map _fontsettings = null;
    public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
    public com.syvelia.pas.touch.n.get.main _main = null;
    public com.syvelia.pas.touch.n.get.sendpushmessage _sendpushmessage = null;
    public com.syvelia.pas.touch.n.get.showgcmactivity _showgcmactivity = null;
    public com.syvelia.pas.touch.n.get.radioplayer1activity _radioplayer1activity = null;
    public com.syvelia.pas.touch.n.get.modmyfunc _modmyfunc = null;
    public com.syvelia.pas.touch.n.get.showinfopemilihactivity _showinfopemilihactivity = null;
    public com.syvelia.pas.touch.n.get.webbrowser1activity _webbrowser1activity = null;
    public com.syvelia.pas.touch.n.get.mainmenuactivity _mainmenuactivity = null;
    public com.syvelia.pas.touch.n.get.pushmessagepreview _pushmessagepreview = null;
    public com.syvelia.pas.touch.n.get.extrawebtvmenuactivity _extrawebtvmenuactivity = null;
    public com.syvelia.pas.touch.n.get.muslimwebtvmenuactivity _muslimwebtvmenuactivity = null;
    public com.syvelia.pas.touch.n.get.pushservice _pushservice = null;
    public com.syvelia.pas.touch.n.get.almathurat _almathurat = null;
    public com.syvelia.pas.touch.n.get.starter _starter = null;
    public com.syvelia.pas.touch.n.get.webtvmenuactivity _webtvmenuactivity = null;
    public com.syvelia.pas.touch.n.get.socialmediamenuactivity _socialmediamenuactivity = null;
    public com.syvelia.pas.touch.n.get.ebookviewer _ebookviewer = null;
    public com.syvelia.pas.touch.n.get.knowpasmenuactivity _knowpasmenuactivity = null;
    public com.syvelia.pas.touch.n.get.muslimappsmenuactivity _muslimappsmenuactivity = null;
    public com.syvelia.pas.touch.n.get.ebookcat _ebookcat = null;
    public com.syvelia.pas.touch.n.get.extranewsmenuactivity _extranewsmenuactivity = null;
    public com.syvelia.pas.touch.n.get.newsmenuactivity _newsmenuactivity = null;
    public com.syvelia.pas.touch.n.get.ayatruqyah _ayatruqyah = null;
    public com.syvelia.pas.touch.n.get.hadith40 _hadith40 = null;
    public com.syvelia.pas.touch.n.get.ebooklist _ebooklist = null;
    public com.syvelia.pas.touch.n.get.hisnulmuslimzikr _hisnulmuslimzikr = null;
    public com.syvelia.pas.touch.n.get.stateofficemenuactivity _stateofficemenuactivity = null;
    public com.syvelia.pas.touch.n.get.pru13calonparlimen _pru13calonparlimen = null;
    public com.syvelia.pas.touch.n.get.pru13calondun _pru13calondun = null;
    public com.syvelia.pas.touch.n.get.showinfopemilihpru13 _showinfopemilihpru13 = null;
    public com.syvelia.pas.touch.n.get.nb _nb = null;
    public com.syvelia.pas.touch.n.get.radioplayer2activity _radioplayer2activity = null;
    public com.syvelia.pas.touch.n.get.preferences _preferences = null;
    public com.syvelia.pas.touch.n.get.videoplayer2activity _videoplayer2activity = null;
    public com.syvelia.pas.touch.n.get.extramenuactivity _extramenuactivity = null;
    public com.syvelia.pas.touch.n.get.doaquran _doaquran = null;
    public com.syvelia.pas.touch.n.get.showstateofficemapactivity _showstateofficemapactivity = null;
    public com.syvelia.pas.touch.n.get.pru13menuactivity _pru13menuactivity = null;
    public com.syvelia.pas.touch.n.get.webbrowser2activity _webbrowser2activity = null;
    public com.syvelia.pas.touch.n.get.waktusolatactivity _waktusolatactivity = null;
    public com.syvelia.pas.touch.n.get.hisnulmuslim _hisnulmuslim = null;
    public com.syvelia.pas.touch.n.get.shahihbukharibook _shahihbukharibook = null;
    public com.syvelia.pas.touch.n.get.shahihbukharichapter _shahihbukharichapter = null;
    public com.syvelia.pas.touch.n.get.shahihbukharicontent _shahihbukharicontent = null;
    public com.syvelia.pas.touch.n.get.shahihmuslimcontent _shahihmuslimcontent = null;
    public com.syvelia.pas.touch.n.get.shahihmuslimchapter _shahihmuslimchapter = null;
    public com.syvelia.pas.touch.n.get.shahihmuslimbook _shahihmuslimbook = null;
    public com.syvelia.pas.touch.n.get.fontsettingsactivity _fontsettingsactivity = null;
    public com.syvelia.pas.touch.n.get.statemanager _statemanager = null;

/**
 * The class is passed as the owning module to both action bars so their events come back to the
 * static methods here.
 */
public static Class<?> getObject() {
		return doaharian.class;
	}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // Only the first instance in the process builds processBA, loads its subs from this class
        // and records the display density for BALayout scaling; later instances reuse all of that.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.syvelia.pas.touch.n.get", "com.syvelia.pas.touch.n.get.doaharian");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			// A previous instance that paused without finishing is finished here, unless the
			// reference is to this same object.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (doaharian).");
				p.finish();
			}
		}
        // Stays marked as paused until afterFirstLayout or ResumeMessage clears the flag.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Android requires requestFeature before any content is set, so this has to come before
		// setContentView.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        
        // Drops the shared reference to the old activity BA until afterFirstLayout stores the new
        // one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
        // This method posts the 5 ms layout poll itself only when startFromActivity returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a non-zero width, then runs afterFirstLayout once. It
	 * stops quietly if the activity paused (mostCurrent is null) or a poll already finished.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Copies the measured height and width into the layout params so the layout keeps that
			// size from now on.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
    private void afterFirstLayout() {
        // A newer instance may have replaced this one while the poll was pending; in that case
        // nothing is built.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.syvelia.pas.touch.n.get", "com.syvelia.pas.touch.n.get.doaharian");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the view id counter so views created for this instance are numbered from zero
        // again.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the runtime gets a SHELL event the first time and a CREATE event carrying
        // the BA objects, and then the activity wrapper is reinitialized for it.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.syvelia.pas.touch.n.get.doaharian", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals first, then globals. _globals creates the view wrappers that
        // _activity_create initializes, so swapping the order would leave those fields null.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (doaharian) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have finished this activity or started another one, so resume runs
		// only if this is still the current instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (doaharian) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection and only on API 11 and above; any failure
        // is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// The list is created on the first item; items collect here until onCreateOptionsMenu
		// turns them into real menu entries.
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
        	// The action bar home button is enabled by reflection only when an
        	// activity_actionbarhomeclick handler exists; errors are printed and menu building
        	// continues.
        	if (processBA.subExists("activity_actionbarhomeclick")) {
				Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                    .invoke(this.getClass().getMethod("getActionBar").invoke(this),true);
			}
        } catch (Exception e) {
			e.printStackTrace();
        }      
        // A hook that returns true takes over the menu completely; with no items collected, false
        // is returned so no menu is shown.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // Only items flagged addToBar get setShowAsAction, and only on API 11 and
                    // above.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
					e.printStackTrace();
                }
            }
            // The event name is lower-cased with BA.cul to match the handler names; a click raises
            // that name plus "_click".
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // This one item id raises activity_actionbarhomeclick and is consumed; every other item goes
    // to the default handling.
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
    // Always returns true, so the menu is shown whatever the hook does.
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
       // The focus event is raised only when a handler for it exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Carries the event name per menu item; a click raises it from the UI thread with the item
	 * title as sender and always consumes the click.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook that returns true consumes the key before any activity_keypress handling.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// on newer devices the back key is handled after the current event completes
			if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				// The back key is consumed at once and its handler runs on a later message, so the
				// current key event completes first.
				BA.handler.post(hk);
				return true;
			}
			if (new HandleKeyDelayed().runDirectly(keyCode))
				return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Raises activity_keypress for a key code, either right away or later as a posted Runnable
	 * using kc.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result consumes the key. This screen's handler returns False, so back
			// falls through to finish() and other keys return false, which leaves them to the
			// default onKeyDown.
			if (res == null || res == true)
				return true;
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		// As with key down, whether activity_keyup exists is looked up once and cached.
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls see it rather than the one that started
		// the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
	public void onPause() {
		super.onPause();
        // A pause before afterFirstLayout has run (no _activity yet) or on a stale instance raises
        // no events.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        // UserClosed is isFinishing(): true when the activity is closing for good, false when it
        // is only going to the background.
        BA.LogInfo("** Activity (doaharian) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes pending WaitForLayout and ResumeMessage runnables do nothing.
        mostCurrent = null;
        // An instance that pauses without finishing is remembered so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the reference so a later onCreate has no old instance to finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // During first creation activityBA is still null and afterFirstLayout raises the resume
        // itself; otherwise the resume is posted to run after onResume returns.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     /**
      * Holds the activity weakly so a queued message does not keep a dead instance alive; it does
      * nothing if another instance has become current or none is.
      */
     private static class ResumeMessage implements Runnable {
    	 private final WeakReference<Activity> activity;
    	 public ResumeMessage(Activity activity) {
    		 this.activity = new WeakReference<Activity>(activity);
    	 }
		public void run() {
            doaharian current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (doaharian) Resume **");
		    if (current == mostCurrent)
		    	processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
            
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Only requestCode and resultCode are passed to the hook; the result Intent goes only to
		// processBA.onActivityResult.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the "globals" event, which runs _globals and creates this instance's view and
		// helper objects.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

    public void onRequestPermissionsResult(int requestCode,
        String[] permissions, int[] grantResults) {
        // Each permission raises its own activity_permissionresult event; a grant result of 0 is
        // sent as true and any other value as false.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
        		o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
            
        }
        
    }

public static void initializeProcessGlobals() {
             try {
                // Looks up the app's main class by package name and calls its
                // initializeProcessGlobals; any failure is rethrown unchecked, which aborts the
                // activity creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }

/**
 * Positions match the actions added in _showactionbartop: 0 is the home (list) action, 1 share and
 * 2 settings; any other position does nothing.
 */
public static String  _ab1_itemclicked(int _pos) throws Exception{
switch (_pos) {
case 0:
_selectdoa();
 break;
case 1:
_sharedoa();
 break;
case 2:
_changesettings();
 break;
}
return "";
}
/**
 * Layout: a 42dip top bar, content from 42dip with height 100%y minus 84dip, and a 42dip bottom
 * bar. Example: 800 px high at density 1.5, where 42dip is 63 px, gives content at top 63 with
 * height 674 and the bottom bar at top 737.
 */
public static String  _activity_create(boolean _firstTime) throws Exception{
mostCurrent._fontsettings = mostCurrent._modmyfunc._loadfontsettings(mostCurrent.activityBA,"DOAHARIAN");
_showactionbartop();
mostCurrent._pnlbg.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlbg.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (84))));
mostCurrent._pnlab.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlab.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42)));
// The bottom action bar takes pnlab's height, so pnlab has to be added to the activity first.
mostCurrent._abbottom._initialize(mostCurrent.activityBA,mostCurrent._pnlab,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,mostCurrent._pnlab.getHeight(),doaharian.getObject());
// The scroll view starts at the content panel's height; _showdoa later sets its inner panel to the
// measured text height.
mostCurrent._scvbg.Initialize(mostCurrent.activityBA,mostCurrent._pnlbg.getHeight());
mostCurrent._scvbg.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._pnlbg.AddView((android.view.View)(mostCurrent._scvbg.getObject()),(int) (0),(int) (0),mostCurrent._pnlbg.getWidth(),mostCurrent._pnlbg.getHeight());
mostCurrent._lbltitle.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbltitle.setTextSize((float) (22));
mostCurrent._lbltitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lbltitle.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._lbltitle.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
// Labels start with height 0 and a width of 100%x minus 30dip, a 15dip margin on each side;
// _showdoa sets their real top and height.
mostCurrent._scvbg.getPanel().AddView((android.view.View)(mostCurrent._lbltitle.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))),(int) (0));
mostCurrent._lblarabic.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblarabic.setTextSize((float) (24));
mostCurrent._lblarabic.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lblarabic.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
mostCurrent._scvbg.getPanel().AddView((android.view.View)(mostCurrent._lblarabic.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))),(int) (0));
mostCurrent._lblmalay.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblmalay.setTextSize((float) (18));
mostCurrent._lblmalay.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lblmalay.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
mostCurrent._scvbg.getPanel().AddView((android.view.View)(mostCurrent._lblmalay.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (125)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))),(int) (0));
mostCurrent._scvbg.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._webview1.Initialize(mostCurrent.activityBA,"WebView1");
mostCurrent._pnlbg.AddView((android.view.View)(mostCurrent._webview1.getObject()),(int) (0),(int) (0),mostCurrent._pnlbg.getWidth(),mostCurrent._pnlbg.getHeight());
mostCurrent._rr.Target = (Object)(mostCurrent._webview1.getObject());
// The reflection target is swapped from the WebView to its settings object, so the next RunMethod2
// calls setPluginsEnabled on those settings, below API 18 only.
mostCurrent._rr.Target = mostCurrent._rr.RunMethod("getSettings");
if (_sdk<18) { 
mostCurrent._rr.RunMethod2("setPluginsEnabled",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),"java.lang.boolean");};
mostCurrent._webview1.setJavaScriptEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._webview1.setZoomEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._wvxtender.setJavaScriptEnabled((android.webkit.WebView)(mostCurrent._webview1.getObject()),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._wvxtender.setAcceptCookie((android.webkit.WebView)(mostCurrent._webview1.getObject()),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._wvxtender.setPluginState((android.webkit.WebView)(mostCurrent._webview1.getObject()),"ON");
// Exposes a JavaScript interface under the name "B4A" and adds a chrome client through the WebView
// extension helpers.
mostCurrent._wvextras.addJavascriptInterface(mostCurrent.activityBA,(android.webkit.WebView)(mostCurrent._webview1.getObject()),"B4A");
mostCurrent._wvextras.addWebChromeClient(mostCurrent.activityBA,(android.webkit.WebView)(mostCurrent._webview1.getObject()),"");
mostCurrent._wvsettings.setLoadsImagesAutomatically((android.webkit.WebView)(mostCurrent._webview1.getObject()),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._wvsettings.setJavaScriptCanOpenWindowsAutomatically((android.webkit.WebView)(mostCurrent._webview1.getObject()),anywheresoftware.b4a.keywords.Common.True);
// Both views start hidden, and then exactly one of them is shown, chosen by API level.
mostCurrent._webview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
// older devices show the text in labels, newer ones in the WebView
if (_sdk<11) { 
mostCurrent._scvbg.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._webview1.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
// Raises tmrWebView_Tick every 200 ms while enabled; it stays disabled until a page load starts.
_tmrwebview.Initialize(processBA,"tmrWebView",(long) (200));
// The list has to be loaded before _gotopage, because rendering indexes into _lstdoa.
_loaddoa();
if (_pagenumber==0) { 
_pagenumber = (int) (1);
 };
_gotopage(BA.NumberToString(_pagenumber));
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back closes the screen through _exitactivity; returning False matters to HandleKeyDelayed, which
// then also finishes on back.
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
_exitactivity();
 };
return anywheresoftware.b4a.keywords.Common.False;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _changesettings() throws Exception{
// Sets the settings screen's module key before starting it, so that screen works on this module's
// font settings.
mostCurrent._fontsettingsactivity._module = "DOAHARIAN";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._fontsettingsactivity.getObject()));
return "";
}
public static String  _exitactivity() throws Exception{
// Stops any load and turns off JavaScript before finishing the activity.
mostCurrent._webview1.StopLoading();
mostCurrent._webview1.setJavaScriptEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.Finish();
return "";
}
/**
 * Builds a full XHTML page for a one-based entry number; 3 reads _lstdoa index 2, so the number
 * must be from 1 to the list size. The three texts are inserted as markup without escaping, so
 * tags such as <br/> in the JSON render as HTML.
 */
public static String  _generatehtml(int _pagenumber) throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _html = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
_html = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_m = new anywheresoftware.b4a.objects.collections.Map();
anywheresoftware.b4a.keywords.Common.DoEvents();
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(mostCurrent._lstdoa.Get((int) (_pagenumber-1))));
_title = BA.ObjectToString(_m.Get((Object)("title"))).trim();
_arabic = BA.ObjectToString(_m.Get((Object)("arabic"))).trim();
_indo = BA.ObjectToString(_m.Get((Object)("indo"))).trim();
_html.Initialize();
_html.Append("<!DOCTYPE html PUBLIC '-//W3C//DTD XHTML 1.0 Transitional//EN' 'http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd'>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("<html xmlns='http://www.w3.org/1999/xhtml'>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("<head>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
// The page title "Do'a Harian (n)" is what _webview1_pagefinished later reads back into the top
// bar.
_html.Append("<title>Do'a Harian (").Append(BA.NumberToString(_pagenumber)).Append(")").Append("</title>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("<meta http-equiv='Content-Type' content='text/html;charset=UTF8'/>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("<meta http-equiv='Content-Language' content='ar'/>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("<style type='text/css'>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("@font-face {").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("font-family: ArabicFont1;").Append(anywheresoftware.b4a.keywords.Common.CRLF);
// The Arabic font is loaded from the app assets through the android_asset file URL; font sizes
// come from _fontsettings in points.
_html.Append("src: url('file:///android_asset/dejavusans.ttf') format('truetype');").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("}").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append(".TitleText").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("{").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("font-size: ").Append(BA.ObjectToString(mostCurrent._fontsettings.Get((Object)("TitleFontSize")))).Append("pt;").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("color: black;").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("}").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append(".ArabicText").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("{").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("font-family: 'ArabicFont1';").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("font-size: ").Append(BA.ObjectToString(mostCurrent._fontsettings.Get((Object)("ArabicFontSize")))).Append("pt;").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("line-height: 180%;").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("color: black;").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("}").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append(".TranslationText").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("{").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("font-size: ").Append(BA.ObjectToString(mostCurrent._fontsettings.Get((Object)("TranslationFontSize")))).Append("pt;").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("color: black;").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("}").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("</style>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("</head>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("<body>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("<table width='100%'>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("<tr><td align='center'><div class='TitleText'><b>").Append(_title).Append("</b></div></td></tr>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("<tr><td align='right'><br/><div class='ArabicText' dir='rtl' lang='ar'>").Append(_arabic).Append("</div></td></tr>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("<tr><td align='justify'><br/><div class='TranslationText'>").Append(_indo).Append("</div></td></tr>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("</table>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("</body>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("</html>");
return _html.ToString();
}
/**
 * Runs through the "globals" event on each creation and gives the new instance fresh wrappers;
 * _activity_create then initializes them.
 */
public static String  _globals() throws Exception{
mostCurrent._rr = new anywheresoftware.b4a.agraham.reflection.Reflection();
mostCurrent._abtop = new com.syvelia.pas.touch.n.get.clsmyactionbar();
mostCurrent._abbottom = new com.syvelia.pas.touch.n.get.clsactionbar();
mostCurrent._pnlbg = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlab = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._webview1 = new anywheresoftware.b4a.objects.WebViewWrapper();
mostCurrent._wvxtender = new thalmy.webviewxtended.xtender();
mostCurrent._wvextras = new uk.co.martinpearman.b4a.webviewextras.WebViewExtras();
mostCurrent._wvsettings = new uk.co.martinpearman.b4a.webviewsettings.WebViewSettings();
mostCurrent._lstdoa = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblarabic = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblmalay = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._scvbg = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._p = new anywheresoftware.b4a.phone.Phone();
// The API level is read here, before _activity_create uses _sdk to choose between the WebView and
// the labels.
_sdk = anywheresoftware.b4a.phone.Phone.getSdkVersion();
mostCurrent._title = "";
mostCurrent._arabic = "";
mostCurrent._indo = "";
mostCurrent._fontsettings = new anywheresoftware.b4a.objects.collections.Map();
return "";
}
/**
 * The single way to change page; the number arrives as a string and is parsed through double, so
 * "3" becomes 3. Below API 11 the labels are filled at once and the progress bar is hidden;
 * otherwise the HTML load starts with the progress timer on, and the bar is hidden when the page
 * finishes.
 */
public static String  _gotopage(String _gotopagenumber) throws Exception{
String _html = "";
mostCurrent._abtop._showprogressbar();
if (_sdk<11) { 
_showdoa((int) (Double.parseDouble(_gotopagenumber)));
mostCurrent._abtop._hideprogressbar();
 }else {
_html = _generatehtml((int) (Double.parseDouble(_gotopagenumber)));
_tmrwebview.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._webview1.LoadHtml(_html);
 };
// _pagenumber is updated only after rendering, so the bottom bar rebuilt next shows the new page's
// back and forward state.
_pagenumber = (int) (Double.parseDouble(_gotopagenumber));
_showactionbarbottom();
return "";
}
public static String  _loaddoa() throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _p = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
_p = new anywheresoftware.b4a.objects.collections.JSONParser();
_m = new anywheresoftware.b4a.objects.collections.Map();
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Loading data ..."));
mostCurrent._abtop._showprogressbar();
// Reads the whole JSON asset as one string; the root object must have a "doas" array, which
// becomes _lstdoa directly.
_p.Initialize(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"doa/doa_harian3.json"));
_m = _p.NextObject();
mostCurrent._lstdoa.setObject((java.util.List<? extends java.lang.Object>)(_m.Get((Object)("doas"))));
mostCurrent._abtop._hideprogressbar();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
public static String  _mnubackward_click(com.syvelia.pas.touch.n.get.clsactionbar _ab,anywheresoftware.b4a.objects.ConcreteViewWrapper _v) throws Exception{
// Back does nothing on page 1; the bottom bar shows a disabled back button there anyway.
if (_pagenumber>1) { 
_gotopage(BA.NumberToString(_pagenumber-1));
 };
return "";
}
public static String  _mnuforward_click(com.syvelia.pas.touch.n.get.clsactionbar _ab,anywheresoftware.b4a.objects.ConcreteViewWrapper _v) throws Exception{
// Forward stops at the last entry: with 40 entries, page 40 stays where it is.
if (_pagenumber<mostCurrent._lstdoa.getSize()) { 
_gotopage(BA.NumberToString(_pagenumber+1));
 };
return "";
}
public static String  _process_globals() throws Exception{
// Resets paging to "no page" and creates the timer object; _activity_create initializes the timer
// later.
_pagenumber = 0;
_pageurl = "";
_tmrwebview = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * Reloads the font sizes and re-renders the same page so the new sizes apply.
 */
public static String  _reloadfontsettings() throws Exception{
mostCurrent._fontsettings = mostCurrent._modmyfunc._loadfontsettings(mostCurrent.activityBA,"DOAHARIAN");
_gotopage(BA.NumberToString(_pagenumber));
return "";
}
public static String  _selectdoa() throws Exception{
anywheresoftware.b4a.objects.collections.List _a = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
int _i = 0;
int _id = 0;
_a = new anywheresoftware.b4a.objects.collections.List();
_m = new anywheresoftware.b4a.objects.collections.Map();
_i = 0;
_id = 0;
_a.Initialize();
{
final int step3 = 1;
final int limit3 = (int) (mostCurrent._lstdoa.getSize()-1);
_i = (int) (0) ;
// Counts 0 to size-1 and collects titles in list order, so a chosen zero-based index i maps to
// page i+1; an empty list gives no titles.
for (;(step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3) ;_i = ((int)(0 + _i + step3))  ) {
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(mostCurrent._lstdoa.Get(_i)));
_a.Add(_m.Get((Object)("title")));
 }
};
_id = new com.maximus.id.id().InputList1(_a,"Pilihan Do'a",mostCurrent.activityBA);
// Only a result of 0 or more opens a page; -1 is ignored.
if (_id>-1) { 
_gotopage(BA.NumberToString(_id+1));};
return "";
}
public static String  _sharedoa() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
String _b = "";
try {
_b = "";
// Shared text is a newline, the title, the Arabic and then the translation, separated by blank
// lines, with <br/> in the translation turned into line breaks.
_b = "\n"+anywheresoftware.b4a.keywords.Common.CRLF;
_b = _b+_title+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF;
// Below API 11 the label's Arabic text is shared, which is the reshaped form _showdoa produced;
// otherwise the raw _arabic.
if (_sdk<11) { 
_b = _b+mostCurrent._lblarabic.getText();
 }else {
_b = _b+_arabic;
 };
_b = _b+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+_indo.replace("<br/>",anywheresoftware.b4a.keywords.Common.CRLF);
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize(_i.ACTION_SEND,"");
_i.SetType("text/plain");
_i.PutExtra("android.intent.extra.SUBJECT","Do'a Harian");
_i.PutExtra("android.intent.extra.TEXT",(Object)(_b));
// Sends the text with ACTION_SEND through a chooser, so the user picks the receiving app.
_i.WrapAsIntentChooser("Select Application");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
 } 
       catch (Exception e) {
			// Any failure while building or sending is recorded as the last exception and its
			// message is shown in a dialog.
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),BA.ObjectToCharSequence("Error"),"Ok","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/others/failed.png").getObject()),mostCurrent.activityBA);
 };
return "";
}
/**
 * Rebuilds the bottom bar on every page change: all buttons are removed, then back and forward are
 * added, each 100dip wide.
 */
public static String  _showactionbarbottom() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _a = null;
mostCurrent._abbottom._title.setText(BA.ObjectToCharSequence(""));
mostCurrent._abbottom._removeallbuttons();
mostCurrent._abbottom._aspanel().setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._abbottom._seticonaswideastext(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._abbottom._setdividerwidth((byte) (0));
_a = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
// On page 1 the back button uses a different icon, has no event and is disabled; otherwise it
// raises mnuBackward_Click.
if (_pagenumber>1) { 
_a = mostCurrent._abbottom._addbutton((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action3/previous2.png").getObject()),"",(byte) (anywheresoftware.b4a.keywords.Common.Gravity.LEFT),(short) (1),"mnuBackward_Click","");
 }else {
_a = mostCurrent._abbottom._addbutton((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action3/previous2d.png").getObject()),"",(byte) (anywheresoftware.b4a.keywords.Common.Gravity.LEFT),(short) (1),"","");
_a.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._abbottom._setfixedwidth(_a,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
// On the last page the forward button is disabled with no event. Example: on page 1 of 40, back is
// disabled and forward is enabled.
if (_pagenumber<mostCurrent._lstdoa.getSize()) { 
_a = mostCurrent._abbottom._addbutton((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action3/next2.png").getObject()),"",(byte) (anywheresoftware.b4a.keywords.Common.Gravity.LEFT),(short) (-1),"mnuForward_Click","");
 }else {
_a = mostCurrent._abbottom._addbutton((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action3/next2d.png").getObject()),"",(byte) (anywheresoftware.b4a.keywords.Common.Gravity.LEFT),(short) (-1),"","");
_a.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._abbottom._setfixedwidth(_a,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
return "";
}
public static String  _showactionbartop() throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _iconlist = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _icon = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _iconsettings = null;
_icon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_iconlist = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_iconsettings = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_iconlist.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action2/list.png").getObject()));
_icon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action2/ic_action_share.png").getObject()));
_iconsettings.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action2/ic_action_settings.png").getObject()));
// The top bar is placed at the top with height 42dip and event prefix "AB1", which routes its item
// clicks to _ab1_itemclicked.
mostCurrent._abtop._initialize(mostCurrent.activityBA,mostCurrent._activity,doaharian.getObject(),"AB1",(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42)));
mostCurrent._abtop._settitle("Do'a Harian");
// Positions 0, 1 and 2 here are the values _ab1_itemclicked switches on.
mostCurrent._abtop._addhomeaction((int) (0),_iconlist);
mostCurrent._abtop._addaction((int) (1),_icon);
mostCurrent._abtop._addaction((int) (2),_iconsettings);
return "";
}
/**
 * Stacks the three labels top-down with 15dip gaps, each sized to its measured text height.
 * Example at density 1: a 40 px title fills 15 to 55, the Arabic starts at 70, and if it measures
 * 200 the translation starts at 285; the panel height is then the translation's top plus its
 * height plus 15.
 */
public static String  _showdoa(int _pagenumber) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.StringUtils _s = null;
int _height = 0;
int _top = 0;
String _carabic = "";
anywheresoftware.b4a.keywords.constants.TypefaceWrapper _tf = null;
org.amr.arabic.ArabicReshaper _ar = null;
_m = new anywheresoftware.b4a.objects.collections.Map();
anywheresoftware.b4a.keywords.Common.DoEvents();
// Same one-based lookup as _generatehtml; the page number must lie in 1 to the list size.
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(mostCurrent._lstdoa.Get((int) (_pagenumber-1))));
_title = BA.ObjectToString(_m.Get((Object)("title"))).trim();
_arabic = BA.ObjectToString(_m.Get((Object)("arabic")));
_indo = BA.ObjectToString(_m.Get((Object)("indo"))).trim();
mostCurrent._abtop._settitle("Doa Harian ("+BA.NumberToString(_pagenumber)+")");
_s = new anywheresoftware.b4a.objects.StringUtils();
_height = 0;
// The font size is set before measuring, because MeasureMultilineTextHeight depends on the label's
// current size.
mostCurrent._lbltitle.setTextSize((float) (BA.ObjectToNumber(mostCurrent._fontsettings.Get((Object)("TitleFontSize")))));
mostCurrent._lbltitle.setText(BA.ObjectToCharSequence(_title));
_height = _s.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lbltitle.getObject()),BA.ObjectToCharSequence(_title));
mostCurrent._lbltitle.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)));
mostCurrent._lbltitle.setHeight(_height);
_top = (int) (mostCurrent._lbltitle.getTop()+_height+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)));
_carabic = _arabic.trim();
_tf = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_ar = new org.amr.arabic.ArabicReshaper();
// labels do not join Arabic letters on their own
_carabic = _ar.reshape(_carabic);
// The Arabic label uses the same asset font that the HTML path loads through @font-face.
_tf.setObject(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("dejavusans.ttf"));
mostCurrent._lblarabic.setTextSize((float) (BA.ObjectToNumber(mostCurrent._fontsettings.Get((Object)("ArabicFontSize")))));
mostCurrent._lblarabic.setText(BA.ObjectToCharSequence(_carabic));
mostCurrent._lblarabic.setTypeface((android.graphics.Typeface)(_tf.getObject()));
mostCurrent._lblarabic.setTop(_top);
_height = _s.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lblarabic.getObject()),BA.ObjectToCharSequence(_carabic));
mostCurrent._lblarabic.setHeight(_height);
_top = (int) (_height+mostCurrent._lblarabic.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)));
mostCurrent._lblmalay.setTextSize((float) (BA.ObjectToNumber(mostCurrent._fontsettings.Get((Object)("TranslationFontSize")))));
mostCurrent._lblmalay.setText(BA.ObjectToCharSequence(_indo));
mostCurrent._lblmalay.setTop(_top);
_height = _s.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lblmalay.getObject()),BA.ObjectToCharSequence(_indo));
mostCurrent._lblmalay.setHeight(_height);
// The scroll panel grows to just below the translation so the whole entry can be scrolled.
mostCurrent._scvbg.getPanel().setHeight((int) (_height+mostCurrent._lblmalay.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))));
return "";
}
public static String  _tmrwebview_tick() throws Exception{
String _pr = "";
anywheresoftware.b4a.keywords.Common.DoEvents();
// Progress comes back as a number and is shown as "Loading 45% ...", for example.
_pr = BA.NumberToString(mostCurrent._wvxtender.getProgress((android.webkit.WebView)(mostCurrent._webview1.getObject())))+"%";
mostCurrent._abtop._settitle("Loading "+_pr+" ...");
// The timer stops only when the text is exactly "100%".
if ((_pr).equals("100%")) { 
_tmrwebview.setEnabled(anywheresoftware.b4a.keywords.Common.False);};
return "";
}
public static boolean  _webview1_overrideurl(String _url) throws Exception{
// Restarts the progress display for the new URL; returning False lets the WebView load it itself.
_tmrwebview.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._abtop._showprogressbar();
mostCurrent._abtop._settitle(mostCurrent._wvxtender.getTitle((android.webkit.WebView)(mostCurrent._webview1.getObject())));
return anywheresoftware.b4a.keywords.Common.False;
}
public static String  _webview1_pagefinished(String _url) throws Exception{
// Stops the timer and hides the progress; the top bar then shows the loaded page's own title.
mostCurrent._abtop._hideprogressbar();
_tmrwebview.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._abtop._settitle(mostCurrent._wvxtender.getTitle((android.webkit.WebView)(mostCurrent._webview1.getObject())));
return "";
}
}
