/*
 * Shows a paged, image-based eBook whose pages are numbered files (prefix + page number +
 * extension) under the app's data folder, and downloads and unzips the book first when page one is
 * missing. The Activity lifecycle methods build a process-wide BA and a per-instance BA, then
 * raise named events such as activity_create, activity_resume and activity_pause, which reach the
 * static underscore methods below. Three full-size panels share the area under a custom action
 * bar: _pnlbg1 shows download progress, _pnlbg2 holds the page pager and _pnlbg3 lists bookmarks.
 * Download state sits in static fields (flag, size, timer, wake lock), so it survives a new
 * Activity instance. A per-book SQLite file, ebook.dat, stores bookmarks and the last position
 * read. _activity_create must run first, because it sets the folder strings that every file and
 * database path is built from.
 */
package com.syvelia.pas.touch.n.get;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4h.okhttp.OkHttpClientWrapper;

import barkernetdesign.customnotification.CustomNotification;

import com.maximus.quickpopup.quickpopup;

import java.lang.ref.WeakReference;

/**
 * The Activity bridges Android callbacks to the event methods. Process-level state lives in the
 * static fields, and per-instance views live in the instance fields that _globals fills.
 */
public class ebookviewer extends Activity implements B4AActivity{
	/**
	 * This is the instance that is currently live. It is set in onCreate and onResume and cleared
	 * in onPause. The static event methods reach every view through it, so they expect an instance
	 * to be current when they run.
	 */
	public static ebookviewer mostCurrent;
	/**
	 * This flag stops WaitForLayout from calling afterFirstLayout more than once. Each onCreate
	 * resets it to false.
	 */
	static boolean afterFirstLayout;
	/**
	 * It stays true until the first activity_create of the process has been raised. It is passed
	 * to activity_create as its FirstTime argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * onCreate creates this once per process and later instances reuse it. Timers, HTTP callbacks
	 * and raised events all go through it, even while no Activity instance exists.
	 */
	public static BA processBA;
    /**
     * This stays null until afterFirstLayout builds it. onResume relies on that null to skip
     * posting a resume on the first start.
     */
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * This holds a weak reference to an instance that paused without finishing. A later onCreate
     * uses it to finish that stale instance.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * The lookup for the activity_keypress sub is done on the first key press, and the result is
     * cached here for the life of the instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    /**
     * This counts the consecutive page files from page 1 onward, as set by _showthebook. In
     * right-to-left books it is used to convert between page numbers and pager positions.
     */
    public static int _totalpages = 0;
public static String _bookcode = "";
public static String _booktitle = "";
public static String _basefolder = "";
public static String _filetype = "";
public static String _filenameprefix = "";
/**
 * When true, pager position 0 shows the highest-numbered page file. Position p shows page
 * _totalpages - p.
 */
public static boolean _left2right = false;
public static String _downloadurl = "";
/**
 * It stays true until _showthebook restores the saved position. While it is true,
 * _activity_keypress does not save the position.
 */
public static boolean _isfirsttime = false;
public static boolean _isdownloading = false;
/**
 * This is the zero-based pager position, not the page number. For left-to-right books the page
 * number is the position + 1; otherwise it is _totalpages - position.
 */
public static int _currentpage = 0;
public static OkHttpClientWrapper _hc = null;
/**
 * It holds the content length reported by the HTTP response. _tmrdownload_tick treats values of 0
 * or below as unknown.
 */
public static long _filesize = 0L;
public static Timer _tmrdownload = null;
public static Phone.PhoneWakeState _pws = null;
/**
 * _globals sets this to 42 dip. Every panel is placed below this height, and each panel's height
 * is reduced by it.
 */
public static int _abheight = 0;
/**
 * The temporary folder, temporary zip name and book folder are relative to the data folder, and
 * _activity_create derives them from the book details.
 */
public static String _tmpfolder = "";
public static String _filefolder = "";
public static String _tmpfile = "";
public anywheresoftware.b4a.keywords.Common __c = null;
public CustomNotification _cn = null;
public clsmyactionbar _ab = null;
public quickpopup _ofm1 = null;
public quickpopup _ofm2 = null;
public quickpopup _ofm3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblactivity = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblbookname = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblfilesize = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblprogress = null;
public anywheresoftware.b4a.objects.ProgressBarWrapper _prgbar = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlbg1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlbg3 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlbg2 = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _svbookmarks = null;
public clschecklist _lstbookmarks = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblbookmark = null;
public de.amberhome.viewpager.AHPageContainer _container = null;
public de.amberhome.viewpager.AHViewPager _pager = null;
public anywheresoftware.b4a.phone.Phone _pn = null;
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
public com.syvelia.pas.touch.n.get.doaharian _doaharian = null;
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
 * onResume posts this. When it runs, it does nothing if a different instance has become current in
 * the meantime, so a stale instance never raises activity_resume.
 */
private static class ResumeMessage implements Runnable {
    private final WeakReference<Activity> activity;
    public ResumeMessage(Activity activity) {
        this.activity = new WeakReference<Activity>(activity);
    }
    public void run() {
        ebookviewer mc = mostCurrent;
        if (mc == null || mc != activity.get())
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (ebookviewer) Resume **");
        // mostCurrent is checked again right before the event is raised, so the event is only
        // delivered to the instance that is still current.
        if (mc != mostCurrent)
            return;
        processBA.raiseEvent(mc._activity, "activity_resume", (Object[]) null);
    }
}
@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
// This is set before anything else, so that WaitForLayout and the event methods find this
// instance.
mostCurrent = this;
        // The first instance in the process creates processBA and loads its event subs. A later
        // instance reuses processBA and finishes the paused instance remembered in previousOne.
        if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.syvelia.pas.touch.n.get", "com.syvelia.pas.touch.n.get.ebookviewer");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (ebookviewer).");
				p.finish();
			}
		}
        // The instance counts as paused until afterFirstLayout raises activity_create and
        // activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Android only accepts requestFeature before content is added, so the title bar has to be
		// removed before setContentView.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        
		// The old weak reference is cleared so that nothing uses the previous instance's
		// activityBA before afterFirstLayout builds a new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // WaitForLayout is only scheduled, 5 ms later, when startFromActivity returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * This polls every 5 ms until the root layout has a non-zero width. It then copies the
	 * measured size into the layout params and calls afterFirstLayout exactly once. For example, a
	 * first run that sees width 0 reposts itself, and a later run that sees 1080 proceeds.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            // A width of 0 means the layout pass has not finished yet. Views added now would be
            // sized from zero dimensions, so the check is retried.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			// The flag is set before the call, so a run that is already queued returns at once
			// instead of building the activity twice.
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * afterFirstLayout returns at once if another instance became current while this one was
	 * waiting for its layout.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.syvelia.pas.touch.n.get", "com.syvelia.pas.touch.n.get.ebookviewer");

        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // The view id counter is restarted for the views this instance will create.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.syvelia.pas.touch.n.get.ebookviewer", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Order matters here: process globals, then instance globals (which create the view
        // wrappers), then activity_create, which adds those wrappers to the screen.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (ebookviewer) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// This is cleared after the event, so only the first creation in the process sees
		// FirstTime true.
		isFirst = false;
		// activity_create may have finished the activity, or another instance may have become
		// current. In either case no resume is raised.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (ebookviewer) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // The menu is rebuilt by calling invalidateOptionsMenu through reflection, and only on API
        // 11 and above.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	/**
	 * The list is created when the first item is added. Items appear in the menu in the order they
	 * were added.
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
            // The action-bar home button is enabled through reflection only when an
            // activity_actionbarhomeclick sub exists. Any failure is printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
		}
        // A hook that returns true takes over menu creation completely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// With no items, false is returned, so no options menu is shown.
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // Items flagged addToBar get setShowAsAction(1) through reflection on API
				        // 11 and above.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul. A click raises that name followed by
			// "_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only this item id raises activity_actionbarhomeclick. Every other item goes to the default
    // handling.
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
       // The event is raised only when a sub handles it, and hasFocus is passed along.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// The item title is passed as the sender of the click event.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return ebookviewer.class;
	}
	/**
	 * Order of checks: a hook may consume the key first, then the cached check for
	 * activity_keypress decides whether the app sees it at all. On API 18 and above, Back is
	 * deferred through HandleKeyDelayed and reported as consumed at once. Other keys raise the
	 * event synchronously.
	 */
	private Boolean onKeyDownHandler(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
				// A null or true result consumes the key. A false result for Back finishes the
				// activity, and a false result for any other key falls through to false.
				if (res == null || res == true)
					return true;
                else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
                    finish();
                    return true;
                }
			}
		}
		return false;
	}
	/**
	 * This raises activity_keypress from a posted message instead of inside onKeyDown. It applies
	 * the same result rules: null or true consumes the key, and false for Back calls finish().
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
				return true;
			}
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
		
	}
    @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (onKeyDownHandler(keyCode, event)) return true;
        return super.onKeyDown(keyCode, event);
    }
	@Override 
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		// A hook may consume the key first. activity_keyup is only raised when that sub exists,
		// and a null or true result stops the default handling.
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
		// The new intent replaces the stored one, so later getIntent calls see it.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
        
	}
    @Override 
	public void onPause() {
		super.onPause();
        // If _activity is null, the layout never completed. If the instance is not current,
        // another instance has taken over. Either way no pause event is raised.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        // isFinishing() is used as UserClosed, so activity_pause can tell a finish from a move to
        // the background.
        BA.LogInfo("** Activity (ebookviewer) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent marks that no instance is live. WaitForLayout and ResumeMessage
        // check for this.
        mostCurrent = null;

        // Only an instance that is not finishing is remembered, so that the next onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// The reference is cleared so a later onCreate has no old instance to finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // On the first resume after onCreate, activityBA is still null. afterFirstLayout raises
        // activity_resume itself in that case, so nothing is posted here.
        if (activityBA != null) { //will skip once
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    @Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// processBA gets the result first, then the hook runs with the request and result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    @Override
	public void onRequestPermissionsResult(int requestCode,
			String permissions[], int[] grantResults) {
		// One activity_permissionresult event is raised per permission. A grant result of 0 is
		// passed as true.
		for (int i = 0;i < permissions.length;i++) {
			Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
			
	}
    /**
     * The process globals of the package's main class are initialized through reflection. Any
     * failure is rethrown unchecked.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public static String  _ab_itemclicked(int _menuitemid) throws Exception{
// Only action 99, the overflow button added in _showactionbar, is handled. The panels are tested
// in the order 1, 2, 3, and the popup of the first visible one opens anchored to that button. If
// no panel is visible, nothing opens.
switch (_menuitemid) {
case 99: {
if (mostCurrent._pnlbg1.getVisible()) {
mostCurrent._ofm1.show(mostCurrent._ab._getactionview(_menuitemid).getObject());
 }else if(mostCurrent._pnlbg2.getVisible()) {
mostCurrent._ofm2.show(mostCurrent._ab._getactionview(_menuitemid).getObject());
 }else if(mostCurrent._pnlbg3.getVisible()) {
mostCurrent._ofm3.show(mostCurrent._ab._getactionview(_menuitemid).getObject());
 };
 break; }
}
;
return "";
}
public static String  _ac1_click(int _index,int _itemid) throws Exception{
// AC1 events come from _ofm1, the download-panel popup, whose only item, id 1, is Cancel Download.
switch (_itemid) {
case 1: {
_canceldownload();
 break; }
}
;
return "";
}
public static String  _ac2_click(int _index,int _itemid) throws Exception{
// The item ids match the labels added in _createoverflowmenu2. For example, Portrait View (1)
// passes 1 and Landscape View (2) passes 0 to SetScreenOrientation.
switch (_itemid) {
case 1: {
mostCurrent._pn.SetScreenOrientation(processBA,(int) (1));
 break; }
case 2: {
mostCurrent._pn.SetScreenOrientation(processBA,(int) (0));
 break; }
case 3: {
_gotopage();
 break; }
case 4: {
_sharepage();
 break; }
case 5: {
_bookmarkdialog();
 break; }
case 6: {
_showbookmarks();
 break; }
case 7: {
_deletebook();
 break; }
}
;
return "";
}
public static String  _ac3_click(int _index,int _itemid) throws Exception{
// AC3 events come from the bookmark-panel popup. Item 1 deletes all bookmarks and item 2 deletes
// the checked ones.
switch (_itemid) {
case 1: {
_deleteallbookmarksdialog();
 break; }
case 2: {
_deletebookmarksdialog();
 break; }
}
;
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
String _a = "";
anywheresoftware.b4a.objects.collections.Map _m = null;
int _t = 0;
// An empty _booktitle means the book details are not in memory yet. They are then read from the
// JSON in the starting intent's Notification_Tag extra, which has the shape _createnotificationtag
// writes. Without that extra the activity finishes. When the title is already set, for example in
// a later instance of the same process, the static fields are reused as they are.
if ((_booktitle).equals("")) {
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i = mostCurrent._activity.GetStartingIntent();
if (_i.HasExtra("Notification_Tag")) {
_a = BA.ObjectToString(_i.GetExtra("Notification_Tag"));
_m = new anywheresoftware.b4a.objects.collections.Map();
{
final anywheresoftware.b4a.objects.collections.JSONParser parser$ = new anywheresoftware.b4a.objects.collections.JSONParser();
parser$.Initialize(_a);
_m = parser$.NextObject();
}
;
_bookcode = BA.ObjectToString(_m.Get((Object)("BookCode")));
_booktitle = BA.ObjectToString(_m.Get((Object)("BookTitle")));
_basefolder = BA.ObjectToString(_m.Get((Object)("BaseFolder")));
_filetype = BA.ObjectToString(_m.Get((Object)("FileType")));
_filenameprefix = BA.ObjectToString(_m.Get((Object)("FileNamePrefix")));
_left2right = BA.ObjectToBoolean(_m.Get((Object)("Left2Right")));
_downloadurl = BA.ObjectToString(_m.Get((Object)("DownloadUrl")));
_isdownloading = BA.ObjectToBoolean(_m.Get((Object)("IsDownloading")));
// If the folder, title or code contains a ".." path segment, those fields are cleared and the
// activity finishes. This keeps such a segment out of the paths built below.
if (_hasparentfoldersegment(_basefolder) || _hasparentfoldersegment(_booktitle) || _hasparentfoldersegment(_bookcode)) {
_bookcode = "";
_booktitle = "";
_basefolder = "";
_downloadurl = "";
_isdownloading = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._activity.Finish();
return "";
 };
 }else {
mostCurrent._activity.Finish();
return "";
 };
 };
// Example: _basefolder "ebooks", _bookcode "B7" and _booktitle "My Book/Vol 1?" give _tmpfolder
// "temp/ebooks" and _tmpfile "B7.zip". The title is lowercased, spaces become "_", "?" is dropped
// and "/" becomes "@", which makes _filefolder "ebooks/my_book@vol_1".
mostCurrent._tmpfolder = "temp/"+_basefolder;
mostCurrent._tmpfile = _bookcode+".zip";
mostCurrent._filefolder = _basefolder+"/"+_booktitle.toLowerCase().replace(" ","_").replace("?","").replace("/","@").replace("\\","@");
mostCurrent._activity.setTitle(BA.ObjectToCharSequence(_booktitle));
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// The action bar and all three popup menus are built before the panels, so the overflow button
// works as soon as any panel becomes visible.
_showactionbar();
_createoverflowmenu1();
_createoverflowmenu2();
_createoverflowmenu3();
mostCurrent._pnlbg1.Initialize(mostCurrent.activityBA,"");
// The panel spans the full width, starts just below the action bar and is 100%y minus _abheight
// tall. The other two panels use the same rectangle.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlbg1.getObject()),(int) (0),_abheight,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_abheight));
// the four download labels are stacked around the vertical centre of the panel
mostCurrent._modmyfunc._addinputlabel2(mostCurrent.activityBA,mostCurrent._pnlbg1,mostCurrent._lblactivity,"Downloading ...",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),(int) (((mostCurrent._pnlbg1.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (93)))/(double)2)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (18)));
mostCurrent._lblactivity.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.BOTTOM);
mostCurrent._modmyfunc._addinputlabel2(mostCurrent.activityBA,mostCurrent._pnlbg1,mostCurrent._lblbookname,"eBook: "+_booktitle,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),((int) (((mostCurrent._pnlbg1.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (93)))/(double)2))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (18))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (18)));
mostCurrent._lblbookname.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.BOTTOM);
mostCurrent._modmyfunc._addinputlabel2(mostCurrent.activityBA,mostCurrent._pnlbg1,mostCurrent._lblfilesize,"File Size: ",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),((int) (((mostCurrent._pnlbg1.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (93)))/(double)2))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (18))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (18))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (18)));
mostCurrent._lblfilesize.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.BOTTOM);
mostCurrent._modmyfunc._addinputlabel2(mostCurrent.activityBA,mostCurrent._pnlbg1,mostCurrent._lblprogress,"Progress: ",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),((int) (((mostCurrent._pnlbg1.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (93)))/(double)2))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (18))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (18))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (18))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (18)));
mostCurrent._lblprogress.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.BOTTOM);
// The block is 4 labels of 18 dip, a 1 dip gap and a 20 dip progress bar, 93 dip in total, so top
// = (height - 93)/2 centres it. Example at density 1 with a 600 px panel: the labels sit at 253,
// 271, 289 and 307, and the bar at 326.
_t = ((int) (((mostCurrent._pnlbg1.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (93)))/(double)2))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (18))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (18))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (18))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (18))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
mostCurrent._prgbar.Initialize(mostCurrent.activityBA,"prgbar");
mostCurrent._pnlbg1.AddView((android.view.View)(mostCurrent._prgbar.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),_t,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
// All three panels start hidden. _checkbookexist decides which one to show.
mostCurrent._pnlbg1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlbg2.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnlbg2.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlbg2.getObject()),(int) (0),_abheight,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_abheight));
mostCurrent._pnlbg2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlbg3.Initialize(mostCurrent.activityBA,"");
// The bookmark panel's background is dark green, RGB(0, 96, 0).
mostCurrent._pnlbg3.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (96),(int) (0)));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlbg3.getObject()),(int) (0),_abheight,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_abheight));
mostCurrent._pnlbg3.setVisible(anywheresoftware.b4a.keywords.Common.False);
// This must come after the panels exist, because every path through it shows one of them.
_checkbookexist();
return "";
}
/**
 * The string is split on "/" or "\" and the method returns true if any trimmed part equals "..".
 * Examples: "a/../b" and "x\ .. " return true, "a..b" returns false, and null returns false.
 */
private static boolean _hasparentfoldersegment(String _s) {
if (_s == null) return false;
for (String _part : _s.split("[/\\\\]")) {
if (_part.trim().equals("..")) return true;
 }
return false;
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Only Back is handled, and every other key returns false. From the bookmark list, Back returns to
// the pages and the key is consumed. Anywhere else the position is saved, the lock that matches
// the download state is released, the notification is cancelled, the orientation is set to -1 and
// the activity finishes.
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) {
if (mostCurrent._pnlbg3.getVisible()) {
mostCurrent._pnlbg3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlbg2.setVisible(anywheresoftware.b4a.keywords.Common.True);
// back from the bookmark list returns to the pages instead of closing
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
// The position is only saved after _showthebook has restored it. Saving earlier would overwrite
// the stored position with the default 0.
if (anywheresoftware.b4a.keywords.Common.Not(_isfirsttime)) { 
_savelastpageread();};
if (_isdownloading) {
_pws.ReleasePartialLock();
 }else {
_pws.ReleaseKeepAlive();
 };
if (mostCurrent._cn.IsInitialized()) { 
mostCurrent._cn.Cancel((int) (3));};
mostCurrent._pn.SetScreenOrientation(processBA,(int) (-1));
mostCurrent._activity.Finish();
 };
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// When the activity goes to the background without the user closing it, a download keeps a partial
// lock. Otherwise KeepAlive is called with False.
if (anywheresoftware.b4a.keywords.Common.Not(_userclosed)) {
if (_isdownloading) {
_pws.PartialLock(processBA);
 }else {
_pws.KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.False);
 };
 };
return "";
}
public static String  _activity_resume() throws Exception{
// While downloading, the partial lock taken in _downloadbook stays in effect, so KeepAlive is only
// requested when no download is running.
if (anywheresoftware.b4a.keywords.Common.Not(_isdownloading)) {
_pws.KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _bookmarkdialog() throws Exception{
String _o = "";
anywheresoftware.b4a.agraham.dialogs.InputDialog _id = null;
_o = "";
_id = new anywheresoftware.b4a.agraham.dialogs.InputDialog();
_id.setInput("");
// The dialog stays open in a loop while Ok is pressed. Blank input reopens it, non-blank input is
// saved and ends the loop, and Batal ends it without saving.
while (_id.Show("Catatan","Bookmark","Ok","Batal","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action2/fav_list_pressed.png").getObject()))==anywheresoftware.b4a.keywords.constants.DialogResponse.POSITIVE) {
_o = _id.getInput().trim();
if ((_o).equals("") == false) { 
_savebookmark(_o);
if (true) break;};
 }
;
return "";
}
public static String  _canceldownload() throws Exception{
// After confirmation, _hc is reinitialized, the notification, timer and partial lock are stopped,
// and the flag is cleared before _exitactivity. _exitactivity then takes its not-downloading
// branch.
if (mostCurrent._modmyfunc._yesno(mostCurrent.activityBA,"Are you sure to cancel download?","Confirmation",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))))) {
_hc.Initialize("hc");
if (mostCurrent._cn.IsInitialized()) { 
mostCurrent._cn.Cancel((int) (3));};
_tmrdownload.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_pws.ReleasePartialLock();
_isdownloading = anywheresoftware.b4a.keywords.Common.False;
_exitactivity();
 };
return "";
}
public static String  _checkbookexist() throws Exception{
String _f = "";
_f = "";
// Only page 1 decides whether the book is on disk. Example: folder "ebooks/my_book", prefix "page"
// and type ".gif" give "ebooks/my_book/page1.gif".
_f = mostCurrent._filefolder+"/"+_filenameprefix+"1"+_filetype;
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._modmyfunc._datafolder,_f))) {
// A download already running (the flag came from the notification tag or from process memory) only
// gets its progress panel and one-second timer back. No new request is sent.
if (_isdownloading) {
mostCurrent._pnlbg2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlbg3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlbg1.setVisible(anywheresoftware.b4a.keywords.Common.True);
_tmrdownload.Initialize(processBA,"tmrDownload",(long) (1000));
_tmrdownload.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
// Ok starts a new download and Batal leaves the activity.
if (anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("eBook "+_booktitle+" perlu dimuatturun terlebih dahulu!"),BA.ObjectToCharSequence("Muatturun"),"Ok","Batal","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action1/ab1_question.png").getObject(),mostCurrent.activityBA)==anywheresoftware.b4a.keywords.constants.DialogResponse.POSITIVE) { 
_downloadbook();
 }else {
_exitactivity();
 };
 };
 }else {
// The book is present, so any download notification and timer are stopped before the database is
// prepared and the pages are shown.
if (mostCurrent._cn.IsInitialized()) { 
mostCurrent._cn.Cancel((int) (3));};
_tmrdownload.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_isdownloading = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._pnlbg1.setVisible(anywheresoftware.b4a.keywords.Common.False);
_createviewinfodb();
_showthebook();
 };
return "";
}
public static int  _counttotalpages() throws Exception{
int _p = 0;
String _f = "";
_p = 0;
_f = "";
// Page files are counted from 1 upward until the first missing one. For example, page1, page2 and
// page4 give 2, and a folder without page1 gives 0.
while (anywheresoftware.b4a.keywords.Common.True) {
_f = mostCurrent._filefolder+"/"+_filenameprefix+BA.NumberToString(_p+1)+_filetype;
anywheresoftware.b4a.keywords.Common.Log(_f);
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._modmyfunc._datafolder,_f)) {
_p = (int) (_p+1);
 }else {
if (true) break;
 };
 }
;
if (true) return _p;
return 0;
}
public static String  _createnotificationtag() throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _parser = null;
_m = new anywheresoftware.b4a.objects.collections.Map();
_parser = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
// The keys match the ones _activity_create reads, so a tap on the notification can reopen the same
// book. IsDownloading tells the reopened activity to resume polling instead of starting over.
_m.Initialize();
_m.Put((Object)("BaseFolder"),(Object)(_basefolder));
_m.Put((Object)("BookCode"),(Object)(_bookcode));
_m.Put((Object)("BookTitle"),(Object)(_booktitle));
_m.Put((Object)("Left2Right"),(Object)(_left2right));
_m.Put((Object)("DownloadUrl"),(Object)(_downloadurl));
_m.Put((Object)("FileType"),(Object)(_filetype));
_m.Put((Object)("FileNamePrefix"),(Object)(_filenameprefix));
_m.Put((Object)("IsDownloading"),(Object)(_isdownloading));
_parser.Initialize(_m);
if (true) return _parser.ToString();
return "";
}
public static String  _createoverflowmenu1() throws Exception{
de.amberhome.quickaction.ActionItem _iti = null;
_iti = new de.amberhome.quickaction.ActionItem();
// "AC1" is the event prefix, so item clicks arrive in _ac1_click.
mostCurrent._ofm1.Initialize(processBA,"AC1");
mostCurrent._ofm1.setAnimStyle(2);
_iti.Initialize((int) (1),"Cancel Download",(android.graphics.drawable.Drawable)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._ofm1.addActionItem(_iti);
return "";
}
public static String  _createoverflowmenu2() throws Exception{
de.amberhome.quickaction.ActionItem _iti = null;
_iti = new de.amberhome.quickaction.ActionItem();
// The ids 1 to 7 given below are the ones _ac2_click switches on.
mostCurrent._ofm2.Initialize(processBA,"AC2");
mostCurrent._ofm2.setAnimStyle(2);
_iti.Initialize((int) (1),"Portrait View",(android.graphics.drawable.Drawable)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._ofm2.addActionItem(_iti);
_iti.Initialize((int) (2),"Landscape View",(android.graphics.drawable.Drawable)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._ofm2.addActionItem(_iti);
_iti.Initialize((int) (3),"Goto Page",(android.graphics.drawable.Drawable)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._ofm2.addActionItem(_iti);
_iti.Initialize((int) (4),"Share this Page",(android.graphics.drawable.Drawable)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._ofm2.addActionItem(_iti);
_iti.Initialize((int) (5),"Bookmark this Page",(android.graphics.drawable.Drawable)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._ofm2.addActionItem(_iti);
_iti.Initialize((int) (6),"Bookmark Manager",(android.graphics.drawable.Drawable)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._ofm2.addActionItem(_iti);
_iti.Initialize((int) (7),"Delete this eBook",(android.graphics.drawable.Drawable)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._ofm2.addActionItem(_iti);
return "";
}
public static String  _createoverflowmenu3() throws Exception{
de.amberhome.quickaction.ActionItem _iti = null;
_iti = new de.amberhome.quickaction.ActionItem();
// The ids 1 and 2 given below are the ones _ac3_click switches on.
mostCurrent._ofm3.Initialize(processBA,"AC3");
mostCurrent._ofm3.setAnimStyle(2);
_iti.Initialize((int) (1),"Delete All",(android.graphics.drawable.Drawable)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._ofm3.addActionItem(_iti);
_iti.Initialize((int) (2),"Delete Selected",(android.graphics.drawable.Drawable)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._ofm3.addActionItem(_iti);
return "";
}
/**
 * Each page gets one empty transparent panel. _pager_pagecreated fills it when the pager needs
 * that page.
 */
public static anywheresoftware.b4a.objects.PanelWrapper  _createpanel() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
_p.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
if (true) return _p;
return null;
}
public static String  _createviewinfodb() throws Exception{
anywheresoftware.b4a.sql.SQL _sql1 = null;
_sql1 = new anywheresoftware.b4a.sql.SQL();
// The True argument lets this call create ebook.dat. The other database methods pass False and
// only work on a file that already exists.
_sql1.Initialize(mostCurrent._modmyfunc._datafolder+"/"+mostCurrent._filefolder,"ebook.dat",anywheresoftware.b4a.keywords.Common.True);
if (_sql1.IsInitialized()) {
_sql1.ExecNonQuery("CREATE TABLE IF NOT EXISTS Bookmarks ( Rec_Id INTEGER Not Null PRIMARY KEY, Time_Stamp TIMESTAMP, Page_No INTEGER, Remarks VARCHAR(200))");
_sql1.ExecNonQuery("CREATE TABLE IF NOT EXISTS LastPageRead ( Rec_Id INTEGER Not Null PRIMARY KEY, Time_Stamp TIMESTAMP, Page_No INTEGER, Remarks VARCHAR(200))");
// CREATE INDEX has no IF NOT EXISTS. Once the indexes exist, later calls fail at the first
// statement, and the catch only logs the failure.
try {
_sql1.ExecNonQuery("CREATE INDEX idx_timestamp ON bookmarks (Time_Stamp)");
_sql1.ExecNonQuery("CREATE INDEX idx_pageno ON bookmarks (Page_No)");
 } 
       catch (Exception e2) {
			processBA.setLastException(e2);
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());
 };
_sql1.Close();
 };
return "";
}
public static String  _deleteallbookmarks() throws Exception{
anywheresoftware.b4a.sql.SQL _sql1 = null;
_sql1 = new anywheresoftware.b4a.sql.SQL();
// The file is not created here, so the IsInitialized check skips the delete when it cannot be
// opened.
_sql1.Initialize(mostCurrent._modmyfunc._datafolder+"/"+mostCurrent._filefolder,"ebook.dat",anywheresoftware.b4a.keywords.Common.False);
if (_sql1.IsInitialized()) {
try {
_sql1.ExecNonQuery("DELETE FROM Bookmarks");
 } 
       catch (Exception e5) {
			processBA.setLastException(e5);
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());
 };
_sql1.Close();
 };
return "";
}
public static String  _deleteallbookmarksdialog() throws Exception{
// _lstbookmarks is only initialized once _showbookmarks has listed at least one bookmark. Until
// then this does nothing.
if (mostCurrent._lstbookmarks.IsInitialized()) {
if (mostCurrent._modmyfunc._yesno(mostCurrent.activityBA,"Are you sure to delete all bookmarks?","Delete Bookmark",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))))) {
_deleteallbookmarks();
_showbookmarks();
 };
 };
return "";
}
public static String  _deletebook() throws Exception{
anywheresoftware.b4a.objects.collections.List _fl = null;
String _fn = "";
int _i = 0;
// After confirmation, every file in the book folder is deleted, ebook.dat included. The loop runs
// from the last index down to 0, while the folder itself is left in place. Errors are logged, and
// the progress display is hidden and the activity exits in either case.
if (mostCurrent._modmyfunc._yesno(mostCurrent.activityBA,"Are you sure to delete this ebook?","Delete eBook",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))))) {
_fl = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._ab._showprogressbar();
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Deleting book ..."),anywheresoftware.b4a.keywords.Common.False);
try {
_fl = anywheresoftware.b4a.keywords.Common.File.ListFiles(mostCurrent._modmyfunc._datafolder+"/"+mostCurrent._filefolder);
{
final int step6 = -1;
final int limit6 = (int) (0);
for (_i = (int) (_fl.getSize()-1) ; (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i = ((int)(0 + _i + step6)) ) {
_fn = "";
_fn = BA.ObjectToString(_fl.Get(_i));
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._modmyfunc._datafolder+"/"+mostCurrent._filefolder,_fn);
 }
};
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("This eBook has been deleted !"),BA.ObjectToCharSequence("eBook"),"Ok","","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/others/info2.png").getObject(),mostCurrent.activityBA);
 } 
       catch (Exception e10) {
			processBA.setLastException(e10);
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());
 };
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
mostCurrent._ab._hideprogressbar();
_exitactivity();
 };
return "";
}
public static String  _deletebookmarks() throws Exception{
anywheresoftware.b4a.sql.SQL _sql1 = null;
int _i = 0;
_sql1 = new anywheresoftware.b4a.sql.SQL();
_sql1.Initialize(mostCurrent._modmyfunc._datafolder+"/"+mostCurrent._filefolder,"ebook.dat",anywheresoftware.b4a.keywords.Common.False);
if (_sql1.IsInitialized()) {
try {
{
// The checked values are page numbers, since _showbookmarks uses Page_No as each item's id. Each
// one deletes every row with that page.
final int step3 = 1;
final int limit3 = (int) (mostCurrent._lstbookmarks._checkedlist().getSize()-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
_sql1.ExecNonQuery2("DELETE FROM Bookmarks WHERE Page_No=?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)((int) BA.ObjectToNumber(mostCurrent._lstbookmarks._checkedlist().Get(_i)))}));
 }
};
 } 
       catch (Exception e7) {
			processBA.setLastException(e7);
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());
 };
_sql1.Close();
 };
return "";
}
public static String  _deletebookmarksdialog() throws Exception{
if (mostCurrent._lstbookmarks.IsInitialized()) {
// With nothing checked, the user is told to select first and nothing is deleted.
if (mostCurrent._lstbookmarks._checkedlist().getSize()>0) {
if (mostCurrent._modmyfunc._yesno(mostCurrent.activityBA,"Are you sure to delete selected bookmarks?","Delete Bookmark",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))))) {
_deletebookmarks();
_showbookmarks();
 };
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Select bookmark that you want to delete first!"),BA.ObjectToCharSequence("Delete Bookmark"),"Ok","","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/others/failed.png").getObject(),mostCurrent.activityBA);
 };
 };
return "";
}
public static String  _downloadbook() throws Exception{
OkHttpClientWrapper.OkHttpRequest _request = null;
// If a download is already running, Batal (CANCEL) aborts it, posts a cancelled notification and
// exits, while Ok only shows the progress label and bar again.
if (_isdownloading) {
if (anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("eBook "+_booktitle+" memang sedang dimuatturun!"),BA.ObjectToCharSequence("Muatturun"),"Ok","Batal","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action1/ab1_question.png").getObject(),mostCurrent.activityBA)==anywheresoftware.b4a.keywords.constants.DialogResponse.CANCEL) { 
_hc.Initialize("hc");
_pws.ReleasePartialLock();
_isdownloading = anywheresoftware.b4a.keywords.Common.False;
_tmrdownload.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._cn.IsInitialized())) {
mostCurrent._cn.Initialize((int) (3));
mostCurrent._cn.setIcon(mostCurrent.activityBA,"notify");
 };
mostCurrent._cn.setAutoCancel(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cn.SetText(mostCurrent.activityBA,"title","muatturun eBook "+_booktitle+" dibatalkan ...");
mostCurrent._cn.SetTextColor(mostCurrent.activityBA,"title",anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._cn.Notify(mostCurrent.activityBA,(int) (3));
_exitactivity();
 }else {
mostCurrent._lblprogress.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._prgbar.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
 }else {
// The base folder, book folder and temporary folder are created under the data folder before
// anything is written to them.
anywheresoftware.b4a.keywords.Common.File.MakeDir(mostCurrent._modmyfunc._datafolder,_basefolder);
anywheresoftware.b4a.keywords.Common.File.MakeDir(mostCurrent._modmyfunc._datafolder,mostCurrent._filefolder);
anywheresoftware.b4a.keywords.Common.File.MakeDir(mostCurrent._modmyfunc._datafolder,mostCurrent._tmpfolder);
// Any leftover zip is removed, so the timer measures only the new download.
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._modmyfunc._datafolder,mostCurrent._tmpfolder+"/"+mostCurrent._tmpfile);
anywheresoftware.b4a.keywords.Common.Log(_downloadurl);
_request = new OkHttpClientWrapper.OkHttpRequest();
// A GET with a 60 000 ms timeout is sent under task id 1. The reply arrives in _hc_responsesuccess
// or _hc_responseerror.
_request.InitializeGet(_downloadurl);
_request.setTimeout((int) (60*1000));
_hc.Initialize("hc");
_hc.Execute(processBA,_request,(int) (1));
mostCurrent._pnlbg2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlbg3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlbg1.setVisible(anywheresoftware.b4a.keywords.Common.True);
// The download flag, a one-second progress timer and a partial lock are set together. Every
// completion or abort path clears all three.
_isdownloading = anywheresoftware.b4a.keywords.Common.True;
_tmrdownload.Initialize(processBA,"tmrDownload",(long) (1000));
_tmrdownload.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_pws.PartialLock(processBA);
 };
return "";
}
/**
 * GetAsynchronously raises this with the prefix "Downloading". The download state is cleared
 * first, whatever the outcome. On success, a completion notification carrying the book tag is
 * posted, the zip is extracted into _filefolder and deleted, and the book is shown. On failure,
 * the last exception message is shown and the activity exits.
 */
public static String  _downloading_streamfinish(boolean _success,int _taskid) throws Exception{
flm.b4a.archiver.ArchiverForB4A _z = null;
_isdownloading = anywheresoftware.b4a.keywords.Common.False;
_tmrdownload.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_pws.ReleasePartialLock();
if (_success) {
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._cn.IsInitialized())) {
mostCurrent._cn.Initialize((int) (3));
mostCurrent._cn.setIcon(mostCurrent.activityBA,"notify");
 };
mostCurrent._cn.setDefaultSound(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cn.setDefaultVibrate(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cn.setAutoCancel(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cn.SetText(mostCurrent.activityBA,"title","muatturun eBook "+_booktitle+" selesai");
mostCurrent._cn.SetTextColor(mostCurrent.activityBA,"title",anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._cn.SetImage(mostCurrent.activityBA,"image",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/others/check.png").getObject()));
mostCurrent._cn.SetProgress(mostCurrent.activityBA,"progress",(int) (100),(int) (100),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._cn.SetTag((Object)(_createnotificationtag()));
mostCurrent._cn.Notify(mostCurrent.activityBA,(int) (3));
// A failed extraction, deletion or display falls to the catch, which shows the exception message
// and exits.
try {
_z = new flm.b4a.archiver.ArchiverForB4A();
_z.UnZip(processBA,mostCurrent._modmyfunc._datafolder+"/"+mostCurrent._tmpfolder,mostCurrent._tmpfile,mostCurrent._modmyfunc._datafolder+"/"+mostCurrent._filefolder,"");
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._modmyfunc._datafolder,mostCurrent._tmpfolder+"/"+mostCurrent._tmpfile);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Download complete"),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlbg1.setVisible(anywheresoftware.b4a.keywords.Common.False);
_createviewinfodb();
_showthebook();
 } 
       catch (Exception e31) {
			processBA.setLastException(e31);
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),BA.ObjectToCharSequence("Ralat muatturun"),"Ok","","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/others/failed.png").getObject(),mostCurrent.activityBA);
_exitactivity();
 };
 }else {
mostCurrent._cn.setAutoCancel(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cn.SetText(mostCurrent.activityBA,"title","muatturun eBook "+_booktitle+" gagal !");
mostCurrent._cn.SetTextColor(mostCurrent.activityBA,"title",anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._cn.Notify(mostCurrent.activityBA,(int) (3));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Download error"),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),BA.ObjectToCharSequence("Ralat muatturun"),"Ok","","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/others/failed.png").getObject(),mostCurrent.activityBA);
_exitactivity();
 };
return "";
}
public static String  _exitactivity() throws Exception{
// The lock released depends on _isdownloading, so callers that end a download clear that flag
// first.
if (_isdownloading) {
_pws.ReleasePartialLock();
 }else {
_pws.ReleaseKeepAlive();
 };
if (mostCurrent._cn.IsInitialized()) { 
mostCurrent._cn.Cancel((int) (3));};
mostCurrent._pn.SetScreenOrientation(processBA,(int) (-1));
mostCurrent._activity.Finish();
return "";
}
public static String  _getcurrentpagefilename() throws Exception{
String _f = "";
_f = "";
// right-to-left books store the pager positions in reverse order
if (_left2right) {
// Example with 10 pages: in a right-to-left book, position 0 is page10 and position 9 is page1.
// Otherwise position 0 is page1.
_f = mostCurrent._filefolder+"/"+_filenameprefix+BA.NumberToString((_totalpages-_currentpage))+_filetype;
 }else {
_f = mostCurrent._filefolder+"/"+_filenameprefix+BA.NumberToString((_currentpage+1))+_filetype;
 };
if (true) return _f;
return "";
}
public static int  _getlastpageread() throws Exception{
anywheresoftware.b4a.sql.SQL _sql1 = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
int _p = 0;
_sql1 = new anywheresoftware.b4a.sql.SQL();
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// -1 is returned when the database cannot be opened or LastPageRead has no row. _showthebook then
// picks a default position.
_p = (int) (-1);
_sql1.Initialize(mostCurrent._modmyfunc._datafolder+"/"+mostCurrent._filefolder,"ebook.dat",anywheresoftware.b4a.keywords.Common.False);
if (_sql1.IsInitialized()) {
_c.setObject(_sql1.ExecQuery("SELECT * FROM LastPageRead"));
if (_c.getRowCount()>0) { 
_c.setPosition((int) (0));
_p = _c.GetInt("Page_No");};
_c.Close();
_sql1.Close();
 };
if (true) return _p;
return 0;
}
public static String  _globals() throws Exception{
// Each instance gets fresh wrappers here, because views belong to one Activity. The process
// globals keep the book and download state.
mostCurrent._lblactivity = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblbookname = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblfilesize = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblprogress = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._prgbar = new anywheresoftware.b4a.objects.ProgressBarWrapper();
mostCurrent._pnlbg1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlbg3 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlbg2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._svbookmarks = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._lstbookmarks = new com.syvelia.pas.touch.n.get.clschecklist();
mostCurrent._lblbookmark = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._container = new de.amberhome.viewpager.AHPageContainer();
mostCurrent._pager = new de.amberhome.viewpager.AHViewPager();
mostCurrent._pn = new anywheresoftware.b4a.phone.Phone();
mostCurrent._cn = new barkernetdesign.customnotification.CustomNotification();
mostCurrent._ab = new com.syvelia.pas.touch.n.get.clsmyactionbar();
mostCurrent._ofm1 = new com.maximus.quickpopup.quickpopup();
mostCurrent._ofm2 = new com.maximus.quickpopup.quickpopup();
mostCurrent._ofm3 = new com.maximus.quickpopup.quickpopup();
// This uses the same 42 dip as the action bar height passed in _showactionbar.
_abheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42));
mostCurrent._tmpfolder = "";
mostCurrent._filefolder = "";
mostCurrent._tmpfile = "";
return "";
}
public static String  _gotopage() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog _id = null;
String _o = "";
int _p = 0;
_id = new anywheresoftware.b4a.agraham.dialogs.InputDialog();
_id.setInput("");
_id.setInputType(2);
// The dialog loops until a valid page is reached or Batal is pressed. Blank input reopens it, and
// an out-of-range number shows an error and reopens it.
while (_id.Show("Page Number","Goto Page","Ok","Batal","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action2/fav_list_pressed.png").getObject()))==anywheresoftware.b4a.keywords.constants.DialogResponse.POSITIVE) {
_o = _id.getInput().trim();
if ((_o).equals("") == false) { 
// Decimal input is truncated, so "3.7" becomes page 3. Non-numeric text makes parseDouble throw,
// and that exception leaves the method.
_p = (int)(Double.parseDouble(_o));
if (_p>0 && _p<=_totalpages) { 
// Example with 10 pages and page 3: a right-to-left book goes to position 7, otherwise to position
// 2.
if (_left2right) {
mostCurrent._pager.GotoPage((int) (_totalpages-_p),anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._pager.GotoPage((int) (_p-1),anywheresoftware.b4a.keywords.Common.True);
 };
if (true) break;
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Page number "+_o+" not found!"),BA.ObjectToCharSequence("Goto Page"),"Ok","","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/others/failed.png").getObject(),mostCurrent.activityBA);
 };
 };
 }
;
return "";
}
public static String  _hc_responseerror(OkHttpClientWrapper.OkHttpResponse _response,String _reason,int _statuscode,int _taskid) throws Exception{
// The download state is cleared, a failure notification is posted, the response is released when
// present, and the status code and reason are shown before the activity exits.
_isdownloading = anywheresoftware.b4a.keywords.Common.False;
_tmrdownload.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_pws.ReleasePartialLock();
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._cn.IsInitialized())) {
mostCurrent._cn.Initialize((int) (3));
mostCurrent._cn.setIcon(mostCurrent.activityBA,"notify");
 };
mostCurrent._cn.setAutoCancel(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cn.SetText(mostCurrent.activityBA,"title","muatturun eBook "+_booktitle+" gagal !");
mostCurrent._cn.SetTextColor(mostCurrent.activityBA,"title",anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._cn.Notify(mostCurrent.activityBA,(int) (3));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Download error"),anywheresoftware.b4a.keywords.Common.False);
if (_response!= null) { 
_response.Release();};
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Error Code: "+BA.NumberToString(_statuscode)+"\n"+_reason),BA.ObjectToCharSequence("Ralat muatturun"),"Ok","","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/others/failed.png").getObject(),mostCurrent.activityBA);
_exitactivity();
return "";
}
public static String  _hc_responsesuccess(OkHttpClientWrapper.OkHttpResponse _response,int _taskid) throws Exception{
String _f = "";
_f = "";
_f = mostCurrent._tmpfolder+"/"+mostCurrent._tmpfile;
// The reported length becomes the total that _tmrdownload_tick compares the growing file against.
_filesize = _response.getContentLength();
// The body is streamed into the temporary zip. Completion is reported to _downloading_streamfinish
// under the same task id.
_response.GetAsynchronously(processBA,"Downloading",(java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(mostCurrent._modmyfunc._datafolder,_f,anywheresoftware.b4a.keywords.Common.False).getObject()),anywheresoftware.b4a.keywords.Common.True,_taskid);
return "";
}
public static String  _lstbookmarks_click(anywheresoftware.b4a.objects.PanelWrapper _p,Object _value) throws Exception{
// A tap on the item that is currently expanded only collapses it. Any other tap switches to the
// pages and jumps to that bookmark's page, mapped like _gotopage.
if (mostCurrent._lstbookmarks._hasextracontent() && mostCurrent._lstbookmarks._extendeditemid().equals(_value)) {
mostCurrent._lstbookmarks._collapseitem();
 }else {
mostCurrent._pnlbg1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlbg3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlbg2.setVisible(anywheresoftware.b4a.keywords.Common.True);
if (_left2right) {
mostCurrent._pager.GotoPage((int) (_totalpages-BA.ObjectToNumber(_value)),anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._pager.GotoPage((int) (BA.ObjectToNumber(_value)-1),anywheresoftware.b4a.keywords.Common.True);
 };
 };
return "";
}
public static String  _pager_pagechanged(int _number) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("Page Changed to "+BA.NumberToString(_number));
// Only the position is stored here. It is written to the database when Back leaves the book.
_currentpage = _number;
return "";
}
/**
 * The panel the pager hands over is filled from scratch. The page file is mapped from the position
 * as in _getcurrentpagefilename, and a missing file shows an error and exits.
 */
public static String  _pager_pagecreated(int _number,Object _view) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
String _f = "";
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
int _nw = 0;
int _nh = 0;
int _l = 0;
int _t = 0;
float _hs = 0f;
anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
int _nh2 = 0;
anywheresoftware.b4a.keywords.Common.Log("Page created "+BA.NumberToString(_number));
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.setObject((android.view.ViewGroup)(_view));
_p.RemoveAllViews();
_f = "";
if (_left2right) {
_f = mostCurrent._filefolder+"/"+_filenameprefix+BA.NumberToString((_totalpages-_number))+_filetype;
 }else {
_f = mostCurrent._filefolder+"/"+_filenameprefix+BA.NumberToString((_number+1))+_filetype;
 };
anywheresoftware.b4a.keywords.Common.Log(mostCurrent._modmyfunc._datafolder+"/"+_f);
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._modmyfunc._datafolder,_f))) {
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("eBook page file missing @ not found !"),BA.ObjectToCharSequence("eBook"),"Ok","","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/others/failed.png").getObject(),mostCurrent.activityBA);
_exitactivity();
return "";
 };
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp.Initialize(mostCurrent._modmyfunc._datafolder,_f);
_nw = 0;
_nh = 0;
_l = 0;
_t = 0;
_nw = _bmp.getWidth();
_nh = _bmp.getHeight();
anywheresoftware.b4a.keywords.Common.Log("activity.width : "+BA.NumberToString(mostCurrent._activity.getWidth())+", activity.height : "+BA.NumberToString(mostCurrent._activity.getHeight()));
anywheresoftware.b4a.keywords.Common.Log("bmp.Width : "+BA.NumberToString(_bmp.getWidth())+", bmp.Height : "+BA.NumberToString(_bmp.getHeight()));
// scale the page to the panel, keeping the bitmap's aspect ratio
_hs = (float) (_nw/(double)_nh);
// In a landscape panel the page always fills the width and starts at the top-left, even if the
// scaled height goes past the panel.
if (_p.getWidth()>_p.getHeight()) { 
_nw = _p.getWidth();
_nh = (int) (_nw/(double)_hs);
_l = (int) (0);
_t = (int) (0);
 }else {
_nw = _p.getWidth();
_nh = (int) (_nw/(double)_hs);
if (_nh>_p.getHeight()) { 
_nh = _p.getHeight();
_nw = (int) (_nh*_hs);
if (_nw>_p.getWidth()) { 
_nh = (int) ((float)_nh*(float)((_nw-_p.getWidth())/(double)_nw));
 };
 };
_l = (int) ((_p.getWidth()-_nw)/(double)2);
_t = (int) ((_p.getHeight()-_nh)/(double)2);
 };
anywheresoftware.b4a.keywords.Common.Log("pan.width : "+BA.NumberToString(_p.getWidth())+", pan.height : "+BA.NumberToString(_p.getHeight()));
anywheresoftware.b4a.keywords.Common.Log("nw : "+BA.NumberToString(_nw)+", nh : "+BA.NumberToString(_nh));
anywheresoftware.b4a.keywords.Common.Log("l : "+BA.NumberToString(_l)+", t : "+BA.NumberToString(_t));
_sv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
// The scroll view's inner height is the full scaled height of the page.
_sv.Initialize(mostCurrent.activityBA,_nh);
_nh2 = 0;
// The visible height is capped at the panel height, so a taller page scrolls vertically inside it.
if (_nh>=_p.getHeight()) { 
_nh2 = _p.getHeight();}
else {
_nh2 = (int) (_nh);}
;
_p.AddView((android.view.View)(_sv.getObject()),_l,_t,_nw,_nh2);
_sv.getPanel().SetBackgroundImageNew((android.graphics.Bitmap)(_bmp.getObject()));
return "";
}
public static String  _pager_pagedestroyed(int _number,Object _view) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.setObject((android.view.ViewGroup)(_view));
// The panel's views are removed, so it comes back empty when the pager reuses it.
_p.RemoveAllViews();
return "";
}
public static String  _pager_pagescrolled(int _position,float _positionoffset,int _positionoffsetpixels) throws Exception{
return "";
}
public static String  _pager_pagescrollstatechanged(int _state) throws Exception{
return "";
}
public static String  _process_globals() throws Exception{
_totalpages = 0;
_bookcode = "";
_booktitle = "";
_basefolder = "";
// These are the defaults until _activity_create reads the book's own values from the tag.
_filetype = ".gif";
_filenameprefix = "page";
_left2right = false;
_downloadurl = "";
_isfirsttime = anywheresoftware.b4a.keywords.Common.True;
_isdownloading = anywheresoftware.b4a.keywords.Common.False;
_currentpage = (int) (0);
_hc = new OkHttpClientWrapper();
_filesize = (long) (0);
_tmrdownload = new anywheresoftware.b4a.objects.Timer();
_pws = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
return "";
}
public static String  _savebookmark(String _remarktext) throws Exception{
anywheresoftware.b4a.sql.SQL _sql1 = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
int _p = 0;
int _r = 0;
_sql1 = new anywheresoftware.b4a.sql.SQL();
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_p = 0;
_r = 0;
_sql1.Initialize(mostCurrent._modmyfunc._datafolder+"/"+mostCurrent._filefolder,"ebook.dat",anywheresoftware.b4a.keywords.Common.False);
if (_sql1.IsInitialized()) {
// The position is turned into a page number. Example with 10 pages: in a right-to-left book
// position 2 is page 8, otherwise page 3.
if (_left2right) { 
_p = (int) (_totalpages-_currentpage);}
else {
_p = (int) (_currentpage+1);};
_c.setObject(_sql1.ExecQuery2("SELECT * FROM Bookmarks WHERE Page_No=?",new String[]{BA.NumberToString(_p)}));
_r = _c.getRowCount();
_c.Close();
try {
// Each page holds at most one bookmark. An existing row gets a new time and remark, and otherwise
// a row is inserted.
if (_r>0) { 
_sql1.ExecNonQuery2("UPDATE Bookmarks SET Time_Stamp=?, Remarks=? WHERE Page_No=?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.DateTime.getNow()),(Object)(_remarktext),(Object)(_p)}));
 }else {
_sql1.ExecNonQuery2("INSERT INTO Bookmarks(Page_No,Time_Stamp,remarks) VALUES (?,?,?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_p),(Object)(anywheresoftware.b4a.keywords.Common.DateTime.getNow()),(Object)(_remarktext)}));
 };
 } 
       catch (Exception e13) {
			processBA.setLastException(e13);
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());
 };
_sql1.Close();
 };
return "";
}
public static String  _savelastpageread() throws Exception{
anywheresoftware.b4a.sql.SQL _sql1 = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
int _r = 0;
_sql1 = new anywheresoftware.b4a.sql.SQL();
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_r = 0;
_sql1.Initialize(mostCurrent._modmyfunc._datafolder+"/"+mostCurrent._filefolder,"ebook.dat",anywheresoftware.b4a.keywords.Common.False);
if (_sql1.IsInitialized()) {
_c.setObject(_sql1.ExecQuery("SELECT * FROM LastPageRead"));
_r = _c.getRowCount();
_c.Close();
// LastPageRead holds a single row, updated in place. It stores the pager position, not the page
// number, and _showthebook passes it straight back to GotoPage.
if (_r>0) { 
_sql1.ExecNonQuery2("UPDATE LastPageRead SET Page_no=?, Time_Stamp=?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_currentpage),(Object)(anywheresoftware.b4a.keywords.Common.DateTime.getNow())}));
 }else {
_sql1.ExecNonQuery2("INSERT INTO LastPageRead(Page_No,Time_Stamp) VALUES (?,?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_currentpage),(Object)(anywheresoftware.b4a.keywords.Common.DateTime.getNow())}));
 };
_sql1.Close();
 };
return "";
}
public static String  _sharepage() throws Exception{
String _f = "";
_f = "";
// The file shared is the one for the current pager position.
_f = _getcurrentpagefilename();
mostCurrent._modmyfunc._shareimage3(mostCurrent.activityBA,mostCurrent._modmyfunc._datafolder,_f,"");
return "";
}
public static String  _showactionbar() throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _abi = null;
_abi = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_abi.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action2/ic_action_overflow.png").getObject()));
// The action bar is 42 dip high and uses the prefix "AB", so its action clicks arrive in
// _ab_itemclicked.
mostCurrent._ab._initialize(mostCurrent.activityBA,mostCurrent._activity,getObject(),"AB",(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42)));
mostCurrent._ab._setbackground(anywheresoftware.b4a.keywords.Common.Colors.Gray,anywheresoftware.b4a.keywords.Common.Colors.Gray,anywheresoftware.b4a.keywords.Common.Colors.Gray);
mostCurrent._ab._settitle(_booktitle);
// _ab_itemclicked matches this action's id, 99.
mostCurrent._ab._addaction((int) (99),_abi);
return "";
}
public static String  _showbookmarks() throws Exception{
anywheresoftware.b4a.sql.SQL _sql1 = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
int _r = 0;
int _i = 0;
int _p = 0;
String _r2 = "";
String _d = "";
String _t = "";
String _s = "";
mostCurrent._ab._showprogressbar();
_sql1 = new anywheresoftware.b4a.sql.SQL();
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_r = 0;
_i = 0;
_p = 0;
_r2 = "";
_d = "";
_t = "";
_s = "";
_sql1.Initialize(mostCurrent._modmyfunc._datafolder+"/"+mostCurrent._filefolder,"ebook.dat",anywheresoftware.b4a.keywords.Common.False);
// The bookmark panel is rebuilt on every call. With bookmarks, a scroll view holds a checklist;
// without any, a "Bookmark is empty!" label is shown. The other panels are hidden first.
if (_sql1.IsInitialized()) {
mostCurrent._pnlbg1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlbg2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlbg3.RemoveAllViews();
mostCurrent._pnlbg3.setVisible(anywheresoftware.b4a.keywords.Common.True);
_c.setObject(_sql1.ExecQuery("SELECT * FROM Bookmarks"));
_r = _c.getRowCount();
if (_r>0) { 
mostCurrent._svbookmarks.Initialize(mostCurrent.activityBA,mostCurrent._pnlbg3.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._pnlbg3.AddView((android.view.View)(mostCurrent._svbookmarks.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),mostCurrent._pnlbg3.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
// Clicks are routed to the event sub lstBookmarks_Click, which reaches _lstbookmarks_click.
mostCurrent._lstbookmarks._initialize(mostCurrent.activityBA,ebookviewer.getObject(),mostCurrent._svbookmarks,"","lstBookmarks_Click","lstBookmarks_LongClick",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
{
final int step13 = 1;
final int limit13 = (int) (_r-1);
for (_i = (int) (0) ; (step13 > 0 && _i <= limit13) || (step13 < 0 && _i >= limit13); _i = ((int)(0 + _i + step13)) ) {
_c.setPosition(_i);
_p = _c.GetInt("Page_No");
_r2 = _c.GetString("Remarks");
// Time_Stamp holds the value from DateTime.getNow in _savebookmark. It is formatted here as
// day-month-year and a 12-hour time.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd-MM-yyyy");
_d = anywheresoftware.b4a.keywords.Common.DateTime.Date(_c.GetLong("Time_Stamp"));
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("KK:mm:ss a");
_t = anywheresoftware.b4a.keywords.Common.DateTime.Time(_c.GetLong("Time_Stamp"));
_s = "Mukasurat: "+BA.NumberToString(_c.GetInt("Page_No"))+", Tarikh: "+_d+" "+_t;
// Page_No is the item id. Both the click handler and _deletebookmarks read it back from there.
mostCurrent._lstbookmarks._additem(_p,anywheresoftware.b4a.keywords.Common.False,(String)(_r2),(String)(_s),(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))));
 }
};
mostCurrent._lstbookmarks._resizepanel();
 }else {
mostCurrent._lblbookmark.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblbookmark.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._lblbookmark.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lblbookmark.setText(BA.ObjectToCharSequence("Bookmark is empty!"));
mostCurrent._pnlbg3.AddView((android.view.View)(mostCurrent._lblbookmark.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
 };
_c.Close();
_sql1.Close();
 };
mostCurrent._ab._hideprogressbar();
return "";
}
public static String  _showthebook() throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
// Pages are counted again on every call, so a re-extracted book shows its current page count.
_totalpages = _counttotalpages();
if (_totalpages<1) {
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("eBook page file missing @ not found !"),BA.ObjectToCharSequence("eBook"),"Ok","","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/others/failed.png").getObject(),mostCurrent.activityBA);
_exitactivity();
 };
_pws.KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.True);
// The saved position is restored only on the first show in the process. With no saved position, a
// right-to-left book opens at the last position, which is page 1, and any other book at 0.
if (_isfirsttime) {
_currentpage = _getlastpageread();
if (_currentpage<0) {
if (_left2right) { 
_currentpage = (int) (_totalpages-1);}
else {
_currentpage = (int) (0);};
 };
_isfirsttime = anywheresoftware.b4a.keywords.Common.False;
 };
mostCurrent._container.Initialize(mostCurrent.activityBA);
{
final int step6 = 1;
final int limit6 = _totalpages;
// One page is added per file, titled "Page 1" through "Page N" in pager order.
for (_i = (int) (1) ; (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i = ((int)(0 + _i + step6)) ) {
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p = _createpanel();
mostCurrent._container.AddPage(_p.getObject(),"Page "+BA.NumberToString(_i));
 }
};
mostCurrent._pager.Initialize(mostCurrent.activityBA,mostCurrent._container,"Pager");
mostCurrent._pager.setPagingEnabled(anywheresoftware.b4a.keywords.Common.True);
// The pager jumps to the saved position without animation before it is placed in _pnlbg2.
mostCurrent._pager.GotoPage(_currentpage,anywheresoftware.b4a.keywords.Common.False);
// _pnlbg2 is cleared first, so a second call does not stack two pagers.
mostCurrent._pnlbg2.RemoveAllViews();
mostCurrent._pnlbg2.AddView((android.view.View)(mostCurrent._pager.getObject()),(int) (0),(int) (0),mostCurrent._pnlbg2.getWidth(),mostCurrent._pnlbg2.getHeight());
mostCurrent._pnlbg3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlbg1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlbg2.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Each tick polls the size of the temporary zip and updates both the notification and the progress
 * panel. The first tick builds the notification with the book tag.
 */
public static String  _tmrdownload_tick() throws Exception{
int _fsc = 0;
String _unit = "";
float _fs = 0f;
String _s = "";
int _p = 0;
// The timer is disabled while the tick runs and re-enabled only if the download is still going.
// Ticks never overlap, and polling stops once the download ends.
_tmrdownload.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_fsc = (int) (anywheresoftware.b4a.keywords.Common.File.Size(mostCurrent._modmyfunc._datafolder,mostCurrent._tmpfolder+"/"+mostCurrent._tmpfile));
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._cn.IsInitialized())) {
mostCurrent._cn.Initialize((int) (3));
mostCurrent._cn.setDefaultSound(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._cn.setDefaultVibrate(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._cn.setIcon(mostCurrent.activityBA,"notify");
mostCurrent._cn.setTickerText("memuatturun eBook "+_booktitle);
mostCurrent._cn.setAutoCancel(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._cn.SetText(mostCurrent.activityBA,"title","memuatturun eBook "+_booktitle+" ...");
mostCurrent._cn.SetTextColor(mostCurrent.activityBA,"title",anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._cn.SetImage(mostCurrent.activityBA,"image",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/others/download.png").getObject()));
mostCurrent._cn.SetTag((Object)(_createnotificationtag()));
mostCurrent._cn.SetProgress(mostCurrent.activityBA,"progress",(int) (100),(int) (0),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._cn.Notify(mostCurrent.activityBA,(int) (3));
 };
mostCurrent._cn.SetProgress(mostCurrent.activityBA,"progress",(int) (_filesize),_fsc,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._cn.Notify(mostCurrent.activityBA,(int) (3));
_p = 0;
// Example: 2 500 000 of 5 000 000 bytes gives 50. When the file exceeds the reported total (for
// example a total of -1), 0 is used. A total of 0 with an empty file gives 0/0, and the int cast
// turns that into 0.
if (_fsc<=_filesize) { 
_p = (int) ((_fsc/(double)_filesize)*100);}
else {
_p = (int) (0);};
_unit = "";
_fs = 0f;
// Sizes under 1 000 000 bytes are shown in KB and larger ones in MB, with two decimals. For
// example, 450 000 shows "450.00KB" and 2 500 000 shows "2.50MB".
if (_fsc<1000000) { 
_unit = "KB";
_fs = (float) ((_fsc/(double)1000));}
else {
_unit = "MB";
_fs = (float) ((_fsc/(double)1000000));};
_s = anywheresoftware.b4a.keywords.Common.NumberFormat2(_fs,(int) (0),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+_unit;
// The total and percentage are only shown when the length is known. Otherwise the size reads "N/A"
// and only the amount received so far is shown.
if (_filesize>0) {
mostCurrent._lblfilesize.setText(BA.ObjectToCharSequence(("File Size: "+anywheresoftware.b4a.keywords.Common.NumberFormat2((_filesize/(double)1000000),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True)+"MB")));
mostCurrent._lblprogress.setText(BA.ObjectToCharSequence(("Progress: "+_s+" ("+BA.NumberToString(_p)+"%)")));
 }else {
mostCurrent._lblfilesize.setText(BA.ObjectToCharSequence(("File Size: N/A")));
mostCurrent._lblprogress.setText(BA.ObjectToCharSequence(("Progress: "+_s)));
 };
mostCurrent._prgbar.setProgress(_p);
if (_isdownloading) { 
_tmrdownload.setEnabled(anywheresoftware.b4a.keywords.Common.True);};
return "";
}
}
