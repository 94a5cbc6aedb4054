/*
 * Looks up one voter record over HTTP and shows it in two swipeable tabs of read-only fields,
 * while passing the Android activity lifecycle on to the B4A event subs below. onCreate waits for
 * the first layout pass; afterFirstLayout then builds the per-activity BA and raises
 * activity_create and activity_resume, which reach _activity_create and _activity_resume. On the
 * first create, _loadconfig reads the local config, _hc1 is initialized and _getremotedata1 sends
 * a GET keyed by _nokp. The response is streamed to pemilih.json, and _webdata_streamfinish parses
 * it into the static _infodpi and _infordpt records and copies them into the text fields that
 * _pager_pagecreated builds when a tab page first appears. Process state such as processBA, the
 * records, _isdownloading, _isloaded and _currentpage outlives each activity instance, while the
 * views hang off mostCurrent, so the static subs need a live current instance.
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
 * Implements B4AActivity so the B4A runtime can reach this activity through processBA, for example
 * to add menu items or raise events. Every static sub further down reaches views through
 * mostCurrent, so they run only while an instance is current.
 */
public class showinfopemilihactivity extends Activity implements B4AActivity{
	/**
	 * The instance that events and static subs act on. onCreate and onResume set it, and onPause
	 * clears it. A null value tells WaitForLayout, ResumeMessage and onPause that no instance is
	 * in the foreground.
	 */
	public static showinfopemilihactivity mostCurrent;
	/**
	 * Set to false by each onCreate and to true once WaitForLayout has seen a measured layout. It
	 * stops a late poll from running afterFirstLayout a second time.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised. It reaches
	 * _activity_create as _firsttime, which decides whether config loading and the HTTP fetch run.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide event dispatcher, created only by the first onCreate of the process and reused
	 * by later instances. Nearly every lifecycle method dereferences it, so it must exist before
	 * any of them runs.
	 */
	public static BA processBA;
	/**
	 * Per-instance dispatcher bound to the layout. It stays null until afterFirstLayout builds it,
	 * and onResume checks it to tell a first creation from a return to the foreground.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Menu entries collected by addMenuItem, created on first add. onCreateOptionsMenu turns them
     * into real menu items, and while it is null no options menu is shown.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak link to an instance that was paused without finishing. The next onCreate finishes it,
     * so at most one instance of this activity stays alive, and the weak reference does not keep a
     * dead activity in memory.
     */
    public static WeakReference<Activity> previousOne;
    public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * The ID number that _getremotedata1 URL-encodes into the lookup request and that the not-found
 * message shows. In this file it is only reset to empty, in _process_globals.
 */
public static String _nokp = "";
/**
 * Becomes true only after a response in which at least one record has a status other than 0. While
 * it is false, every _activity_resume resets both records and asks for the data again.
 */
public static boolean _isloaded = false;
/**
 * Static records that outlive activity instances. When the activity is recreated, the new text
 * fields are filled from these records during page layout, without a new fetch.
 */
public static _dpi _infodpi = null;
public static _rdpt _infordpt = null;
/**
 * Filled by _loadconfig from the first row of the config table and reset to empty in
 * _process_globals.
 */
public static String _surl = "";
public static String _sviewstate = "";
public static String _seventvalidation = "";
/**
 * Shared HTTP client. _activity_create initializes it with the prefix "hc", so its callbacks
 * arrive at _hc_responsesuccess and _hc_responseerror. Task id 1 tags the voter lookup.
 */
public static anywheresoftware.b4h.okhttp.OkHttpClientWrapper _hc1 = null;
public de.amberhome.viewpager.AHPageContainer _container = null;
public de.amberhome.viewpager.AHViewPager _pager = null;
/**
 * Index of the visible tab page. It is static, so it survives recreation: _pager_pagechanged
 * updates it and _tabvoter reopens that page.
 */
public static int _currentpage = 0;
public de.amberhome.viewpager.AHFixedTabs _fixedtabs = null;
public com.syvelia.pas.touch.n.get.clsmyactionbar _ab = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlvoter1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlvoter2 = null;
/**
 * Guard against overlapping requests. _getremotedata1 sets it, and the success-stream, error and
 * exit paths clear it. If it stayed true, no later call would fetch again.
 */
public static boolean _isdownloading = false;
/**
 * Name and ID taken from the record that was found, preferring DPI when its status is 1, as set in
 * _webdata_streamfinish.
 */
public static String _nokpbaru = "";
public static String _nama = "";
public anywheresoftware.b4a.objects.ScrollViewWrapper _scvvoter1 = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scvvoter2 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtnokpbaru1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtnokplama1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtnama1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txttarikhlahir1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtjantina1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtnegeri1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtparlimen1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtdun1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtdm1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtlokaliti1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txttm1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtsaluran1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtnosiri1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtnokpbaru2 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtnokplama2 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtnama2 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txttahunlahir2 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txttarikhlahir2 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtjantina2 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtnegeri2 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtparlimen2 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtdun2 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtdm2 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtlokaliti2 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtjenistransaksi2 = null;
/**
 * Pixel heights computed in _globals: 20 dip for a label, 50 dip for a text field, and their sum
 * plus 5 dip. At density 2 that is 40, 100 and 150 pixels.
 */
public static int _lheight = 0;
public static int _eheight = 0;
public static int _theight = 0;
public static boolean _urlchanged = false;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public main _main = null;
public sendpushmessage _sendpushmessage = null;
public showgcmactivity _showgcmactivity = null;
public radioplayer1activity _radioplayer1activity = null;
public modmyfunc _modmyfunc = null;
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
 * One result record. Status_Carian is 0 after Initialize, and _processremotedata1 sets it from the
 * response. The name fields that hold display text combine a code with a name, as "code - name".
 * Initialize also sets IsInitialized, which _initinfodpi leaves alone.
 */
public static class _dpi{
public boolean IsInitialized;
public int Status_Carian;
public String NoKP_Baru;
public String NoKP_Lama;
public String Nama;
public String Tahun_Lahir;
public String Tarikh_Lahir;
public String Jantina;
public String Kod_Lokaliti;
public String Nama_Lokaliti;
public String Kod_DM;
public String Nama_DM;
public String Kod_DUN;
public String Nama_DUN;
public String Kod_Parlimen;
public String Nama_Parlimen;
public String Kod_Negeri;
public String Nama_Negeri;
public String Tempat_Mengundi;
public String Saluran;
public String No_Siri;
public String Masa_Mengundi_Mula;
public String Masa_Mengundi_Tamat;
/**
 * Puts every field into its empty state and marks the record initialized. _activity_resume calls
 * it before a retry so stale values cannot show.
 */
public void Initialize() {
IsInitialized = true;
Status_Carian = 0;
NoKP_Baru = "";
NoKP_Lama = "";
Nama = "";
Tahun_Lahir = "";
Tarikh_Lahir = "";
Jantina = "";
Kod_Lokaliti = "";
Nama_Lokaliti = "";
Kod_DM = "";
Nama_DM = "";
Kod_DUN = "";
Nama_DUN = "";
Kod_Parlimen = "";
Nama_Parlimen = "";
Kod_Negeri = "";
Nama_Negeri = "";
Tempat_Mengundi = "";
Saluran = "";
No_Siri = "";
Masa_Mengundi_Mula = "";
Masa_Mengundi_Tamat = "";
}
@Override
		public String toString() {
			// Renders the record's fields as text through the B4A helper, which is useful when
			// logging a record.
			return BA.TypeToString(this, false);
		}}
/**
 * Second result record, shaped like _dpi but without the polling-place fields and with
 * Jenis_Transaksi added. _processremotedata1 sets only its Status_Carian, so its other fields keep
 * the empty values from _initinfordpt.
 */
public static class _rdpt{
public boolean IsInitialized;
public int Status_Carian;
public String NoKP_Baru;
public String NoKP_Lama;
public String Nama;
public String Tahun_Lahir;
public String Tarikh_Lahir;
public String Jantina;
public String Kod_Lokaliti;
public String Nama_Lokaliti;
public String Kod_DM;
public String Nama_DM;
public String Kod_DUN;
public String Nama_DUN;
public String Kod_Parlimen;
public String Nama_Parlimen;
public String Kod_Negeri;
public String Nama_Negeri;
public String Jenis_Transaksi;
/**
 * Resets every field to empty and status 0 and marks the record initialized.
 */
public void Initialize() {
IsInitialized = true;
Status_Carian = 0;
NoKP_Baru = "";
NoKP_Lama = "";
Nama = "";
Tahun_Lahir = "";
Tarikh_Lahir = "";
Jantina = "";
Kod_Lokaliti = "";
Nama_Lokaliti = "";
Kod_DM = "";
Nama_DM = "";
Kod_DUN = "";
Nama_DUN = "";
Kod_Parlimen = "";
Nama_Parlimen = "";
Kod_Negeri = "";
Nama_Negeri = "";
Jenis_Transaksi = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}

	/**
	 * Android entry point. It registers this instance as current, makes sure the process
	 * dispatcher exists, replaces any older paused instance and installs the bare root layout. The
	 * B4A create event is not raised here but later, from afterFirstLayout, once the layout has a
	 * real size.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first instance in the process builds processBA, binds the handler subs of this
		// class and records the screen density that BALayout uses to scale dip values.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.syvelia.pas.touch.n.get", "com.syvelia.pas.touch.n.get.showinfopemilihactivity");
			processBA.loadHtSubs(this.getClass());
			float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (showinfopemilihactivity).");
				p.finish();
			}
		}
        // Marked paused until afterFirstLayout raises the resume event, so events arriving before
        // then are treated as if the activity were paused.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Android requires window features to be requested before content is set, so this must
        // stay ahead of setContentView.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		
        // Drops the link to the previous activity's BA until afterFirstLayout installs the new
        // one, so nothing is routed to a dead activity meanwhile.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // Only when the starter helper returns true is the layout poll posted here, with a 5 ms
        // delay.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a nonzero width. It then pins the layout params
	 * to the measured size and runs afterFirstLayout once. It stops early if that step already ran
	 * or if no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Completes creation once the layout has a real size. It builds the activity BA, wraps the
	 * activity for the B4A subs and runs process and instance globals. It then raises
	 * activity_create with isFirst and, if this is still the current instance, activity_resume.
	 * Reflective calls keep it working on platform versions without the newer APIs.
	 */
	private void afterFirstLayout() {
        // A stale instance whose layout finished after a newer one took over does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.syvelia.pas.touch.n.get", "com.syvelia.pas.touch.n.get.showinfopemilihactivity");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts view id numbering so views created for this instance get ids from zero again.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Only when running under the B4A shell runtime, which expects SHELL and CREATE events and
        // a rebound activity wrapper.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.syvelia.pas.touch.n.get.showinfopemilihactivity", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come first so the shared records and client exist before _globals and
        // _activity_create use them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (showinfopemilihactivity) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The create handler may have finished this activity or been replaced by a newer one. In
		// that case the resume event is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (showinfopemilihactivity) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API level 11 and up, asks Android through reflection to rebuild the options menu, so
        // items added during create appear. Failures are only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true has built the menu itself, so the queued items are not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            // Items flagged addToBar are shown in the action bar by calling setShowAsAction with 1
            // through reflection, only on API level 11 and up.
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        java.lang.reflect.Method m = android.view.MenuItem.class.getMethod("setShowAsAction", int.class);
				        m.invoke(mi, 1);
                    }
				} catch (Exception e) {
                    e.printStackTrace();
				}
            }
			// Event names are lowercased so a click raises the lowercase name plus "_click", the
			// form the handler subs are looked up by.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override 
 public boolean onOptionsItemSelected(android.view.MenuItem item) { 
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
    /**
     * Forwards focus changes only when a handler sub exists, with the new focus state as the
     * argument.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Turns a menu click into the B4A event eventName_click, passing the item title as the sender,
	 * and always reports the click as handled.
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
    /**
     * Returns the class object. _showactionbar passes it to the action bar so the bar can identify
     * this activity.
     */
    public static Class<?> getObject() {
		return showinfopemilihactivity.class;
	}
	/**
	 * Whether the key handler subs exist. Each is looked up on the first key event and then
	 * cached, with null meaning not looked up yet.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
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
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Runs the keypress handler and turns its result into whether the key is consumed. It can run
	 * directly or be posted to the handler with kc filled in.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result consumes the key. A false result for Back finishes the activity,
		 * and any other false result lets Android handle the key. With this file's
		 * _activity_keypress, which always returns false, Back finishes through _exitactivity and
		 * again here.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
				return true;
			else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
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
		// Stores the new intent so later getIntent calls return it and not the one the activity
		// was started with.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null || this != mostCurrent)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (showinfopemilihactivity) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Deferred resume event. It holds the activity weakly and does nothing if another instance
     * became current or the activity was paused before the message ran.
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
            BA.LogInfo("** Activity (showinfopemilihactivity) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the "globals" event, which reaches _globals and creates fresh view wrappers for this
	 * instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises one permission-result event per requested permission, in order. The second value is
     * true when the grant code is 0, Android's granted value.
     */
    public void onRequestPermissionsResult(int requestCode,
        String[] permissions, int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

/**
 * Runs the main module's process globals through reflection, looked up by the package name. Any
 * failure, including a missing class or method, is rethrown unchecked and stops creation.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
}
/**
 * Dispatches action bar taps by the ids given in _showactionbar: 0 is the home or back action and
 * exits, 1 shares the result. switchObjectToInt yields the index of the matching value, so any
 * other id reaches the empty default.
 */
public static String  _ab_itemclicked(int _homeitemid) throws Exception{
switch (BA.switchObjectToInt(_homeitemid,(int) (0),(int) (1))) {
case 0: {
_exitactivity();
 break; }
case 1: {
_shareinfo();
 break; }
default: {
 break; }
}
;
return "";
}
/**
 * Builds the action bar and the tab pager on every creation, since views belong to one instance.
 * Config loading, client setup and the fetch run only on the first creation in the process. On
 * later creations the pages are filled from the static records when they are laid out.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
_showactionbar();
if (_firsttime) { 
_loadconfig();
_hc1.Initialize("hc");
_getremotedata1();
 };
_tabvoter();
return "";
}
/**
 * Back exits the activity. The sub always returns false, so the key is never claimed here and
 * HandleKeyDelayed decides the rest.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
_exitactivity();
 };
if (true) return anywheresoftware.b4a.keywords.Common.False;
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Retries the lookup while no result has been loaded. On the first creation _activity_create has
 * already started a fetch, so this resets the records and calls _getremotedata1, which returns at
 * once because _isdownloading is true.
 */
public static String  _activity_resume() throws Exception{
if (_isloaded==anywheresoftware.b4a.keywords.Common.False) { 
_urlchanged = anywheresoftware.b4a.keywords.Common.False;
_infodpi.Initialize();
_infordpt.Initialize();
_getremotedata1();
 };
return "";
}
/**
 * Makes an empty transparent page for the pager. The page's views are built later by
 * _pager_pagecreated.
 */
public static anywheresoftware.b4a.objects.PanelWrapper  _createpanel() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.Initialize(mostCurrent.activityBA,"");
// the tag marks whether the page content has been built yet
_pnl.setTag((Object)(anywheresoftware.b4a.keywords.Common.False));
_pnl.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
if (true) return _pnl;
return null;
}
/**
 * Plain-text summary of what the text fields show, with one section per record whose status is 1
 * and a blank line between the two sections. The old ID is added after " / " only when not empty,
 * and polling place, stream and serial lines appear only when filled. For example, DPI found with
 * an empty old ID gives "No. K/P: <new id>" and a newline.
 */
public static String  _emailbody1() throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
String _cr = "";
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
// Character code 10 is a newline, used as the line separator throughout.
_cr = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
_sb.Initialize();
if (_infodpi.Status_Carian==1) { 
_sb.Append("Maklumat DPI:-").Append(_cr);
_sb.Append("No. K/P: ").Append(mostCurrent._txtnokpbaru1.getText().trim());
if ((mostCurrent._txtnokplama1.getText().trim()).equals("") == false) { 
_sb.Append(" / ").Append(mostCurrent._txtnokplama1.getText().trim());
 };
_sb.Append(_cr);
_sb.Append("Nama: ").Append(mostCurrent._txtnama1.getText().trim()).Append(_cr);
_sb.Append("Tarikh Lahir: ").Append(mostCurrent._txttarikhlahir1.getText().trim()).Append(_cr);
_sb.Append("Jantina: ").Append(mostCurrent._txtjantina1.getText().trim()).Append(_cr);
_sb.Append("Negeri: ").Append(mostCurrent._txtnegeri1.getText().trim()).Append(_cr);
_sb.Append("Parlimen: ").Append(mostCurrent._txtparlimen1.getText().trim()).Append(_cr);
_sb.Append("DUN: ").Append(mostCurrent._txtdun1.getText().trim()).Append(_cr);
_sb.Append("Daerah Mengundi: ").Append(mostCurrent._txtdm1.getText().trim()).Append(_cr);
_sb.Append("Lokaliti: ").Append(mostCurrent._txtlokaliti1.getText().trim()).Append(_cr);
if ((mostCurrent._txttm1.getText().trim()).equals("") == false) { 
_sb.Append("Tempat Mengundi: ").Append(mostCurrent._txttm1.getText().trim()).Append(_cr);
 };
if ((mostCurrent._txtsaluran1.getText().trim()).equals("") == false) { 
_sb.Append("Saluran: ").Append(mostCurrent._txtsaluran1.getText().trim()).Append(_cr);
 };
if ((mostCurrent._txtnosiri1.getText().trim()).equals("") == false) { 
_sb.Append("No. Siri: ").Append(mostCurrent._txtnosiri1.getText().trim()).Append(_cr);
 };
 };
if (_infordpt.Status_Carian==1) { 
if (_infodpi.Status_Carian==1) { 
_sb.Append(_cr);};
_sb.Append("Maklumat RDPT:-").Append(_cr);
_sb.Append("No. K/P: ").Append(mostCurrent._txtnokpbaru2.getText().trim());
if ((mostCurrent._txtnokplama2.getText().trim()).equals("") == false) { 
_sb.Append(" / ").Append(mostCurrent._txtnokplama2.getText().trim());
 };
_sb.Append(_cr);
_sb.Append("Nama: ").Append(mostCurrent._txtnama2.getText().trim()).Append(_cr);
_sb.Append("Tahun Lahir: ").Append(mostCurrent._txttahunlahir2.getText().trim()).Append(_cr);
_sb.Append("Tarikh Lahir: ").Append(mostCurrent._txttarikhlahir2.getText().trim()).Append(_cr);
_sb.Append("Jantina: ").Append(mostCurrent._txtjantina2.getText().trim()).Append(_cr);
_sb.Append("Negeri: ").Append(mostCurrent._txtnegeri2.getText().trim()).Append(_cr);
_sb.Append("Parlimen: ").Append(mostCurrent._txtparlimen2.getText().trim()).Append(_cr);
_sb.Append("DUN: ").Append(mostCurrent._txtdun2.getText().trim()).Append(_cr);
_sb.Append("Daerah Mengundi: ").Append(mostCurrent._txtdm2.getText().trim()).Append(_cr);
_sb.Append("Lokaliti: ").Append(mostCurrent._txtlokaliti2.getText().trim()).Append(_cr);
_sb.Append("Jenis Pendaftaran: ").Append(mostCurrent._txtjenistransaksi2.getText().trim()).Append(_cr);
 };
if (true) return _sb.ToString();
return "";
}
/**
 * HTML version of the same summary: each field becomes a two-cell table row, and the record
 * sections are headed by a row spanning both columns. It reads the text fields, not the records,
 * so it follows what is displayed.
 */
public static String  _emailbody2() throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
String _cr = "";
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_cr = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
_sb.Initialize();
if (_infodpi.Status_Carian==1) { 
_sb.Append("<!DOCTYPE html><html><body><table>").Append(_cr);
_sb.Append("<tr><td colspan=2>Maklumat DPI</td></tr>").Append(_cr);
_sb.Append("<tr><td>No. K/P</td><td>").Append(mostCurrent._txtnokpbaru1.getText().trim());
if ((mostCurrent._txtnokplama1.getText().trim()).equals("") == false) { 
_sb.Append(" / ").Append(mostCurrent._txtnokplama1.getText().trim());
 };
_sb.Append("</td></tr>").Append(_cr);
_sb.Append("<tr><td>Nama</td><td>").Append(mostCurrent._txtnama1.getText().trim()).Append("</td></tr>").Append(_cr);
_sb.Append("<tr><td>Tarikh Lahir</td><td>").Append(mostCurrent._txttarikhlahir1.getText().trim()).Append("</td></tr>").Append(_cr);
_sb.Append("<tr><td>Jantina</td><td>").Append(mostCurrent._txtjantina1.getText().trim()).Append("</td></tr>").Append(_cr);
_sb.Append("<tr><td>Negeri</td><td>").Append(mostCurrent._txtnegeri1.getText().trim()).Append("</td></tr>").Append(_cr);
_sb.Append("<tr><td>Parlimen</td><td>").Append(mostCurrent._txtparlimen1.getText().trim()).Append("</td></tr>").Append(_cr);
_sb.Append("<tr><td>DUN</td><td>").Append(mostCurrent._txtdun1.getText().trim()).Append("</td></tr>").Append(_cr);
_sb.Append("<tr><td>Daerah Mengundi</td><td>").Append(mostCurrent._txtdm1.getText().trim()).Append("</td></tr>").Append(_cr);
_sb.Append("<tr><td>Lokaliti</td><td>").Append(mostCurrent._txtlokaliti1.getText().trim()).Append("</td></tr>").Append(_cr);
if ((mostCurrent._txttm1.getText().trim()).equals("") == false) { 
_sb.Append("<tr><td>Tempat Mengundi</td><td>").Append(mostCurrent._txttm1.getText().trim()).Append("</td></tr>").Append(_cr);
 };
if ((mostCurrent._txtsaluran1.getText().trim()).equals("") == false) { 
_sb.Append("<tr><td>Saluran</td><td>").Append(mostCurrent._txtsaluran1.getText().trim()).Append("</td></tr>").Append(_cr);
 };
if ((mostCurrent._txtnosiri1.getText().trim()).equals("") == false) { 
_sb.Append("<tr><td>No. Siri</td><td>").Append(mostCurrent._txtnosiri1.getText().trim()).Append("</td></tr>").Append(_cr);
 };
 };
if (_infordpt.Status_Carian==1) { 
_sb.Append("<tr><td colspan=2>Maklumat RDPT</td></tr>").Append(_cr);
_sb.Append("<tr><td>No. K/P</td><td>").Append(mostCurrent._txtnokpbaru2.getText().trim());
if ((mostCurrent._txtnokplama2.getText().trim()).equals("") == false) { 
_sb.Append(" / ").Append(mostCurrent._txtnokplama2.getText().trim());
 };
_sb.Append("</td></tr>").Append(_cr);
_sb.Append("<tr><td>Nama</td><td>").Append(mostCurrent._txtnama2.getText().trim()).Append("</td></tr>").Append(_cr);
_sb.Append("<tr><td>Tahun Lahir</td><td>").Append(mostCurrent._txttahunlahir2.getText().trim()).Append("</td></tr>").Append(_cr);
_sb.Append("<tr><td>Tarikh Lahir</td><td>").Append(mostCurrent._txttarikhlahir2.getText().trim()).Append("</td></tr>").Append(_cr);
_sb.Append("<tr><td>Jantina</td><td>").Append(mostCurrent._txtjantina2.getText().trim()).Append("</td></tr>").Append(_cr);
_sb.Append("<tr><td>Negeri</td><td>").Append(mostCurrent._txtnegeri2.getText().trim()).Append("</td></tr>").Append(_cr);
_sb.Append("<tr><td>Parlimen</td><td>").Append(mostCurrent._txtparlimen2.getText().trim()).Append("</td></tr>").Append(_cr);
_sb.Append("<tr><td>DUN</td><td>").Append(mostCurrent._txtdun2.getText().trim()).Append("</td></tr>").Append(_cr);
_sb.Append("<tr><td>Daerah Mengundi</td><td>").Append(mostCurrent._txtdm2.getText().trim()).Append("</td></tr>").Append(_cr);
_sb.Append("<tr><td>Lokaliti</td><td>").Append(mostCurrent._txtlokaliti2.getText().trim()).Append("</td></tr>").Append(_cr);
_sb.Append("<tr><td>Jenis Pendaftaran</td><td>").Append(mostCurrent._txtjenistransaksi2.getText().trim()).Append("</td></tr>").Append(_cr);
_sb.Append("</table>");
 };
_sb.Append("</body></html>");
if (true) return _sb.ToString();
return "";
}
/**
 * Clears the download guard so a later instance can fetch, then finishes the activity through its
 * wrapper.
 */
public static String  _exitactivity() throws Exception{
_isdownloading = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._activity.Finish();
return "";
}
/**
 * Compact text for a short message. Compared with _emailbody1 it leaves out gender and shows the
 * polling place in place of the locality when the polling place is filled. The RDPT section also
 * leaves out birth year and gender.
 */
public static String  _generatesms() throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
String _cr = "";
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_cr = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
_sb.Initialize();
if (_infodpi.Status_Carian==1) { 
_sb.Append("Maklumat DPI:-").Append(_cr);
_sb.Append("No. K/P: ").Append(mostCurrent._txtnokpbaru1.getText().trim());
if ((mostCurrent._txtnokplama1.getText().trim()).equals("") == false) { 
_sb.Append(" / ").Append(mostCurrent._txtnokplama1.getText().trim());
 };
_sb.Append(_cr);
_sb.Append("Nama: ").Append(mostCurrent._txtnama1.getText().trim()).Append(_cr);
_sb.Append("Tarikh Lahir: ").Append(mostCurrent._txttarikhlahir1.getText().trim()).Append(_cr);
_sb.Append("Negeri: ").Append(mostCurrent._txtnegeri1.getText().trim()).Append(_cr);
_sb.Append("Parlimen: ").Append(mostCurrent._txtparlimen1.getText().trim()).Append(_cr);
_sb.Append("DUN: ").Append(mostCurrent._txtdun1.getText().trim()).Append(_cr);
_sb.Append("Daerah Mengundi: ").Append(mostCurrent._txtdm1.getText().trim()).Append(_cr);
if ((mostCurrent._txttm1.getText().trim()).equals("") == false) { 
_sb.Append("Tempat Mengundi: ").Append(mostCurrent._txttm1.getText().trim()).Append(_cr);
 }else {
_sb.Append("Lokaliti: ").Append(mostCurrent._txtlokaliti1.getText().trim()).Append(_cr);
 };
if ((mostCurrent._txtsaluran1.getText().trim()).equals("") == false) { 
_sb.Append("Saluran: ").Append(mostCurrent._txtsaluran1.getText().trim()).Append(_cr);
 };
if ((mostCurrent._txtnosiri1.getText().trim()).equals("") == false) { 
_sb.Append("No. Siri: ").Append(mostCurrent._txtnosiri1.getText().trim()).Append(_cr);
 };
 };
if (_infordpt.Status_Carian==1) { 
if (_infodpi.Status_Carian==1) { 
_sb.Append(_cr);};
_sb.Append("Maklumat RDPT:-").Append(_cr);
_sb.Append("No. K/P: ").Append(mostCurrent._txtnokpbaru2.getText().trim());
if ((mostCurrent._txtnokplama2.getText().trim()).equals("") == false) { 
_sb.Append(" / ").Append(mostCurrent._txtnokplama2.getText().trim());
 };
_sb.Append(_cr);
_sb.Append("Nama: ").Append(mostCurrent._txtnama2.getText().trim()).Append(_cr);
_sb.Append("Tarikh Lahir: ").Append(mostCurrent._txttarikhlahir2.getText().trim()).Append(_cr);
_sb.Append("Negeri: ").Append(mostCurrent._txtnegeri2.getText().trim()).Append(_cr);
_sb.Append("Parlimen: ").Append(mostCurrent._txtparlimen2.getText().trim()).Append(_cr);
_sb.Append("DUN: ").Append(mostCurrent._txtdun2.getText().trim()).Append(_cr);
_sb.Append("Daerah Mengundi: ").Append(mostCurrent._txtdm2.getText().trim()).Append(_cr);
_sb.Append("Lokaliti: ").Append(mostCurrent._txtlokaliti2.getText().trim()).Append(_cr);
_sb.Append("Jenis Pendaftaran: ").Append(mostCurrent._txtjenistransaksi2.getText().trim()).Append(_cr);
 };
if (true) return _sb.ToString();
return "";
}
/**
 * Starts the lookup unless one is already running. It shows the action bar progress indicator and
 * a progress dialog, marks the download active, then sends a GET with _nokp URL-encoded as UTF-8
 * and a 30000 ms timeout. Task id 1 makes the success path save the body as pemilih.json and parse
 * it.
 */
public static String  _getremotedata1() throws Exception{
anywheresoftware.b4a.objects.StringUtils _su = null;
anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpRequest _req = null;
if (_isdownloading==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._ab._showprogressbar();
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Sedang menyemak ..."));
_isdownloading = anywheresoftware.b4a.keywords.Common.True;
_su = new anywheresoftware.b4a.objects.StringUtils();
_req = new anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpRequest();
_req.InitializeGet("https://voters.example/semakpemilih.php?nokp="+_su.EncodeUrl(BA.ObjectToString(_nokp),"UTF8"));
_req.setTimeout((int) (30000));
_hc1.Execute(processBA,_req,(int) (1));
 };
return "";
}
/**
 * Runs once per instance through initializeGlobals. It replaces every view wrapper with a new,
 * uninitialized one, so views of an old instance are not reused. Layout heights are derived here
 * because DipToCurrent depends on the screen density.
 */
public static String  _globals() throws Exception{
mostCurrent._ab = new com.syvelia.pas.touch.n.get.clsmyactionbar();
mostCurrent._pnlvoter1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlvoter2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._scvvoter1 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._scvvoter2 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_nokpbaru = "";
_nama = "";
mostCurrent._txtnokpbaru1 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtnokplama1 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtnama1 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txttarikhlahir1 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtjantina1 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtnegeri1 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtparlimen1 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtdun1 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtdm1 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtlokaliti1 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txttm1 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtsaluran1 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtnosiri1 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtnokpbaru2 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtnokplama2 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtnama2 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txttahunlahir2 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txttarikhlahir2 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtjantina2 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtnegeri2 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtparlimen2 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtdun2 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtdm2 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtlokaliti2 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtjenistransaksi2 = new anywheresoftware.b4a.objects.EditTextWrapper();
_lheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20));
_eheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
// Label plus field plus a 5 dip gap: 20 + 50 + 5 = 75 dip.
_theight = (int) (_lheight+_eheight+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_urlchanged = false;
mostCurrent._container = new de.amberhome.viewpager.AHPageContainer();
mostCurrent._pager = new de.amberhome.viewpager.AHViewPager();
mostCurrent._fixedtabs = new de.amberhome.viewpager.AHFixedTabs();
return "";
}
/**
 * Any HTTP failure ends the screen. It clears the guard, hides both progress indicators, shows the
 * error text and status code in a message box, then finishes the activity. Status 500 and 404 get
 * the bare message, and other codes add a second line of advice.
 */
public static String  _hc_responseerror(anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpResponse _response,String _error,int _statuscode,int _taskid) throws Exception{
_isdownloading = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._ab._hideprogressbar();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (_statuscode==500) { 
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(_error+", StatusCode: "+BA.NumberToString(_statuscode)),BA.ObjectToCharSequence(" E r r o r"),"OK","","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/others/failed.png").getObject(),mostCurrent.activityBA);
mostCurrent._activity.Finish();
 }else if(_statuscode==404) { 
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(_error+", StatusCode: "+BA.NumberToString(_statuscode)),BA.ObjectToCharSequence(" E r r o r"),"OK","","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/others/failed.png").getObject(),mostCurrent.activityBA);
mostCurrent._activity.Finish();
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(_error+", StatusCode: "+BA.NumberToString(_statuscode)+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+"Mungkin Laman Semakan Pemilih SPR bermasalah @ masalah koneksi internet!"),BA.ObjectToCharSequence(" E r r o r"),"OK","","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/others/failed.png").getObject(),mostCurrent.activityBA);
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * Streams the response body to a file in the internal cache, created anew since append is false.
 * Only task 1 names the file pemilih.json. Completion arrives at _webdata_streamfinish under the
 * "webdata" event with the same task id, and the progress indicators stay up until then.
 */
public static String  _hc_responsesuccess(anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpResponse _response,int _taskid) throws Exception{
String _filename = "";
_filename = "";
if (_taskid==1) { 
_filename = "pemilih.json";};
_response.GetAsynchronously(processBA,"webdata",anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),_filename,anywheresoftware.b4a.keywords.Common.False).getObject(),anywheresoftware.b4a.keywords.Common.True,_taskid);
return "";
}
/**
 * Clears the DPI record field by field before parsing, so values from an earlier response cannot
 * remain. Unlike Initialize it leaves IsInitialized unchanged.
 */
public static String  _initinfodpi() throws Exception{
_infodpi.Status_Carian = (int) (0);
_infodpi.NoKP_Baru = "";
_infodpi.NoKP_Lama = "";
_infodpi.Nama = "";
_infodpi.Tahun_Lahir = "";
_infodpi.Tarikh_Lahir = "";
_infodpi.Jantina = "";
_infodpi.Kod_Lokaliti = "";
_infodpi.Nama_Lokaliti = "";
_infodpi.Kod_DM = "";
_infodpi.Nama_DM = "";
_infodpi.Kod_DUN = "";
_infodpi.Nama_DUN = "";
_infodpi.Kod_Parlimen = "";
_infodpi.Nama_Parlimen = "";
_infodpi.Kod_Negeri = "";
_infodpi.Nama_Negeri = "";
_infodpi.Tempat_Mengundi = "";
_infodpi.Saluran = "";
_infodpi.No_Siri = "";
_infodpi.Masa_Mengundi_Mula = "";
_infodpi.Masa_Mengundi_Tamat = "";
return "";
}
/**
 * Same reset for the RDPT record, used just before _processremotedata1.
 */
public static String  _initinfordpt() throws Exception{
_infordpt.Status_Carian = (int) (0);
_infordpt.NoKP_Baru = "";
_infordpt.NoKP_Lama = "";
_infordpt.Nama = "";
_infordpt.Tahun_Lahir = "";
_infordpt.Tarikh_Lahir = "";
_infordpt.Jantina = "";
_infordpt.Kod_Lokaliti = "";
_infordpt.Nama_Lokaliti = "";
_infordpt.Kod_DM = "";
_infordpt.Nama_DM = "";
_infordpt.Kod_DUN = "";
_infordpt.Nama_DUN = "";
_infordpt.Kod_Parlimen = "";
_infordpt.Nama_Parlimen = "";
_infordpt.Kod_Negeri = "";
_infordpt.Nama_Negeri = "";
_infordpt.Jenis_Transaksi = "";
return "";
}
/**
 * Opens syscfg.dat in the internal folder, letting the SQL library create it if missing, and
 * copies three columns of the first row of SPR_Cfg into the static strings through _null2string.
 * An empty table leaves them empty. If the database did not open, it shows an error, finishes the
 * activity and returns before any query.
 */
public static String  _loadconfig() throws Exception{
anywheresoftware.b4a.sql.SQL _sql = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor1 = null;
_sql = new anywheresoftware.b4a.sql.SQL();
_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"syscfg.dat",anywheresoftware.b4a.keywords.Common.True);
if (_sql.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Cannot read configuration file!"),BA.ObjectToCharSequence(" E r r o r"),"OK","","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/others/failed.png").getObject(),mostCurrent.activityBA);
mostCurrent._activity.Finish();
return "";
 };
_cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cursor1.setObject(_sql.ExecQuery("SELECT * FROM SPR_Cfg"));
if (_cursor1.getRowCount()>0) { 
_cursor1.setPosition((int) (0));
_surl = mostCurrent._modmyfunc._null2string(mostCurrent.activityBA,_cursor1.GetString("DPI_URL"));
_sviewstate = mostCurrent._modmyfunc._null2string(mostCurrent.activityBA,_cursor1.GetString("DPI_ViewState"));
_seventvalidation = mostCurrent._modmyfunc._null2string(mostCurrent.activityBA,_cursor1.GetString("DPI_EventValidation"));
 };
_cursor1.Close();
_sql.Close();
return "";
}
/**
 * Remembers the visible page so a recreated activity reopens on it.
 */
public static String  _pager_pagechanged(int _position) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("Page Changed to "+BA.NumberToString(_position));
_currentpage = _position;
return "";
}
/**
 * Called when the pager creates a page view. The panel's tag keeps the layout from being built
 * twice; position 0 gets the DPI fields and position 1 the RDPT fields. Since the fields start
 * with the record values, a page created after the data arrived shows it at once.
 */
public static String  _pager_pagecreated(int _position,Object _page) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.keywords.Common.Log("Page created "+BA.NumberToString(_position));
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.setObject((android.view.ViewGroup)(_page));
if (_pnl.getTag().equals((Object)(anywheresoftware.b4a.keywords.Common.False))) { 
_pnl.setTag((Object)(anywheresoftware.b4a.keywords.Common.True));
if (_position==0) { 
_tabdpilayout(_pnl);}
else if(_position==1) { 
_tabrdptlayout(_pnl);};
 };
return "";
}
public static String  _pager_pagedestroyed(int _position,Object _page) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("Page destroyed "+BA.NumberToString(_position));
return "";
}
/**
 * Runs once per process. It resets the ID, flags and config strings and creates new, uninitialized
 * records and a new HTTP client, so these exist before any instance sub uses them.
 */
public static String  _process_globals() throws Exception{
_nokp = "";
_isloaded = anywheresoftware.b4a.keywords.Common.False;
_infodpi = new showinfopemilihactivity._dpi();
_infordpt = new showinfopemilihactivity._rdpt();
_surl = "";
_sviewstate = "";
_seventvalidation = "";
_hc1 = new anywheresoftware.b4h.okhttp.OkHttpClientWrapper();
_currentpage = (int) (0);
_isdownloading = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Parses pemilih.json from the internal cache. It expects a top-level object with "dpi" and "rdpt"
 * objects, each carrying a numeric "status". Only when the DPI status is 1 is its "info" object
 * read into the record; for RDPT only the status is taken. It must run after the stream has
 * finished writing the file.
 */
public static String  _processremotedata1() throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _root = null;
anywheresoftware.b4a.objects.collections.Map _dpimap = null;
anywheresoftware.b4a.objects.collections.Map _info = null;
anywheresoftware.b4a.objects.collections.Map _rdptmap = null;
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),"pemilih.json"));
_root = _parser.NextObject();
_dpimap = new anywheresoftware.b4a.objects.collections.Map();
_dpimap.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("dpi"))));
_infodpi.Status_Carian = (int) (BA.ObjectToNumber(_dpimap.Get((Object)("status"))));
if (_infodpi.Status_Carian==1) { 
_info = new anywheresoftware.b4a.objects.collections.Map();
_info.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_dpimap.Get((Object)("info"))));
_infodpi.NoKP_Baru = BA.ObjectToString(_info.Get((Object)("No_KP_Baru")));
_infodpi.NoKP_Lama = BA.ObjectToString(_info.Get((Object)("No_KP_Lama")));
_infodpi.Nama = BA.ObjectToString(_info.Get((Object)("Nama")));
_infodpi.Tarikh_Lahir = BA.ObjectToString(_info.Get((Object)("Tarikh_Lahir")));
// Gender code "L" gives LELAKI; any other value gives PEREMPUAN.
if ((BA.ObjectToString(_info.Get((Object)("Jantina")))).equals("L")) { 
_infodpi.Jantina = "LELAKI";
 }else {
_infodpi.Jantina = "PEREMPUAN";
 };
_infodpi.Kod_Lokaliti = BA.ObjectToString(_info.Get((Object)("Kod_Lokaliti")));
// Display names join the code and the name, so code "05" with name "X" becomes "05 - X".
_infodpi.Nama_Lokaliti = _infodpi.Kod_Lokaliti+" - "+BA.ObjectToString(_info.Get((Object)("Nama_Lokaliti")));
_infodpi.Kod_DM = BA.ObjectToString(_info.Get((Object)("Kod_Daerah")));
_infodpi.Nama_DM = _infodpi.Kod_DM+" - "+BA.ObjectToString(_info.Get((Object)("Nama_Daerah")));
_infodpi.Kod_DUN = BA.ObjectToString(_info.Get((Object)("Kod_DUN")));
_infodpi.Nama_DUN = _infodpi.Kod_DUN+" - "+BA.ObjectToString(_info.Get((Object)("Nama_DUN")));
_infodpi.Kod_Parlimen = BA.ObjectToString(_info.Get((Object)("Kod_Parlimen")));
_infodpi.Nama_Parlimen = _infodpi.Kod_Parlimen+" - "+BA.ObjectToString(_info.Get((Object)("Nama_Parlimen")));
_infodpi.Kod_Negeri = BA.ObjectToString(_info.Get((Object)("Kod_Negeri")));
_infodpi.Nama_Negeri = _infodpi.Kod_Negeri+" - "+BA.ObjectToString(_info.Get((Object)("Nama_Negeri")));
_infodpi.Tempat_Mengundi = BA.ObjectToString(_info.Get((Object)("Nama_Tempat")));
_infodpi.Saluran = BA.ObjectToString(_info.Get((Object)("No_Saluran")));
_infodpi.No_Siri = BA.ObjectToString(_info.Get((Object)("No_Siri")));
};
_rdptmap = new anywheresoftware.b4a.objects.collections.Map();
_rdptmap.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("rdpt"))));
_infordpt.Status_Carian = (int) (BA.ObjectToNumber(_rdptmap.Get((Object)("status"))));
return "";
}
/**
 * Opens a mailto view intent with a fixed subject and the plain-text summary as the body. Any
 * exception, such as no app handling the intent, is stored and shown in a message box.
 */
public static String  _sharebyemail() throws Exception{
String _u = "";
anywheresoftware.b4a.objects.IntentWrapper _in = null;
try {
_u = "";
_u = "mailto: ?subject=Maklumat Pemilih&body="+_emailbody1();
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize(_in.ACTION_VIEW,_u);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_in.getObject()));
 } 
       catch (Exception e11) {
			processBA.setLastException(e11);
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),BA.ObjectToCharSequence("Error"),"Ok","","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/others/failed.png").getObject(),mostCurrent.activityBA);
 };
return "";
}
/**
 * Shares the plain-text summary, preceded by a line break, through the system app chooser as a
 * text/plain send with a fixed subject.
 */
public static String  _shareinfo() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
String _cr = "";
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_cr = ""+anywheresoftware.b4a.keywords.Common.CRLF+_emailbody1();
_in.Initialize("android.intent.action.SEND","");
_in.SetType("text/plain");
_in.PutExtra("android.intent.extra.SUBJECT",(Object)("Maklumat Pemilih"));
_in.PutExtra("android.intent.extra.TEXT",(Object)(_cr));
_in.WrapAsIntentChooser("Select Application");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_in.getObject()));
return "";
}
/**
 * Builds the custom action bar with the title, a back home action with id 0 and a share action
 * with id 1. The "AB" event prefix routes taps to _ab_itemclicked, and both icons load from the
 * assets folder. Its 42 dip height is the top offset _tabvoter uses for the tabs.
 */
public static String  _showactionbar() throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _back = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _share = null;
_back = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_share = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_back.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action2/ic_action_back.png").getObject()));
_share.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action2/ic_action_share.png").getObject()));
mostCurrent._ab._initialize(mostCurrent.activityBA,mostCurrent._activity,showinfopemilihactivity.getObject(),"AB",(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42)));
mostCurrent._ab._settitle("Maklumat Pemilih");
mostCurrent._ab._addhomeaction((int) (0),_back);
mostCurrent._ab._addaction((int) (1),_share);
return "";
}
/**
 * Returns the trimmed text after the last "/" when that slash is past index 0, otherwise the input
 * unchanged. For example "10/ ABC " gives "ABC", while "/ABC" is returned as is.
 */
public static String  _stripunusedcode(String _cc) throws Exception{
int _p = 0;
_p = _cc.lastIndexOf("/");
if (_p>0) { 
_cc = _cc.substring((int) (_p+1)).trim();
 };
if (true) return _cc;
return "";
}
/**
 * Copies the DPI record into its text fields. The fields must already be laid out by
 * _tabdpilayout, so the pager has to have created page 0.
 */
public static String  _tabdpidata() throws Exception{
mostCurrent._txtnokpbaru1.setText(BA.ObjectToCharSequence(_infodpi.NoKP_Baru));
mostCurrent._txtnokplama1.setText(BA.ObjectToCharSequence(_infodpi.NoKP_Lama));
mostCurrent._txtnama1.setText(BA.ObjectToCharSequence(_infodpi.Nama));
mostCurrent._txttarikhlahir1.setText(BA.ObjectToCharSequence(_infodpi.Tarikh_Lahir));
mostCurrent._txtjantina1.setText(BA.ObjectToCharSequence(_infodpi.Jantina));
mostCurrent._txtnegeri1.setText(BA.ObjectToCharSequence(_infodpi.Nama_Negeri));
mostCurrent._txtparlimen1.setText(BA.ObjectToCharSequence(_infodpi.Nama_Parlimen));
mostCurrent._txtdun1.setText(BA.ObjectToCharSequence(_infodpi.Nama_DUN));
mostCurrent._txtdm1.setText(BA.ObjectToCharSequence(_infodpi.Nama_DM));
mostCurrent._txtlokaliti1.setText(BA.ObjectToCharSequence(_infodpi.Nama_Lokaliti));
mostCurrent._txttm1.setText(BA.ObjectToCharSequence(_infodpi.Tempat_Mengundi));
mostCurrent._txtsaluran1.setText(BA.ObjectToCharSequence(_infodpi.Saluran));
mostCurrent._txtnosiri1.setText(BA.ObjectToCharSequence(_infodpi.No_Siri));
return "";
}
/**
 * Builds the DPI page inside the pager panel: a holder panel 5 dip below the top, a scroll view
 * filling it, and then label and field rows stacked down the scroll panel. Each field is bound to
 * its wrapper and starts with the current record value. Finally the inner panel is resized to fit
 * and every text field is disabled.
 */
public static String  _tabdpilayout(anywheresoftware.b4a.objects.PanelWrapper _pnl) throws Exception{
int _lposition = 0;
int _eposition = 0;
int _tposition = 0;
int _i = 0;
anywheresoftware.b4a.objects.LabelWrapper _lb = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
_lposition = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5));
mostCurrent._pnlvoter1.Initialize(mostCurrent.activityBA,"");
// The holder panel fills the page below a 5 dip top margin.
_pnl.AddView((android.view.View)(mostCurrent._pnlvoter1.getObject()),(int) (0),_lposition,_pnl.getWidth(),(int) (_pnl.getHeight()-_lposition));
// The inner height starts at the holder's height and is replaced once all rows are placed.
mostCurrent._scvvoter1.Initialize2(mostCurrent.activityBA,mostCurrent._pnlvoter1.getHeight(),"scvVoter1");
mostCurrent._pnlvoter1.AddView((android.view.View)(mostCurrent._scvvoter1.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),mostCurrent._pnlvoter1.getHeight());
mostCurrent._scvvoter1.setScrollPosition((int) (0));
mostCurrent._scvvoter1.getPanel().setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (96),(int) (0)));
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
// each row is a label with a text field below it; the next row starts after the field
_lposition = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5));
mostCurrent._modmyfunc._addinputlabel2(mostCurrent.activityBA,mostCurrent._scvvoter1.getPanel(),_lb,"No. K/P Baru",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_lposition,(int) (mostCurrent._scvvoter1.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),_lheight);
// A field starts 1 dip below its label: with the first label at 5 dip and 20 dip high, the field
// sits at 26 dip.
_eposition = (int) (_lheight+_lposition+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
// The next label goes 5 dip below the field, taking the value returned by _addinputtext1 plus the
// field's top. If that value is 50 dip, the second label lands at 26 + 50 + 5 = 81 dip.
_lposition = (int) (mostCurrent._modmyfunc._addinputtext1(mostCurrent.activityBA,mostCurrent._scvvoter1.getPanel(),"edtText1",mostCurrent._txtnokpbaru1,_infodpi.NoKP_Baru,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_eposition,(int) (mostCurrent._scvvoter1.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),_eheight)+_eposition+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._modmyfunc._addinputlabel2(mostCurrent.activityBA,mostCurrent._scvvoter1.getPanel(),_lb,"Nama",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_lposition,(int) (mostCurrent._scvvoter1.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),_lheight);
_eposition = (int) (_lheight+_lposition+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_lposition = (int) (mostCurrent._modmyfunc._addinputtext1(mostCurrent.activityBA,mostCurrent._scvvoter1.getPanel(),"edtText1",mostCurrent._txtnama1,_infodpi.Nama,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_eposition,(int) (mostCurrent._scvvoter1.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),_eheight)+_eposition+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._modmyfunc._addinputlabel2(mostCurrent.activityBA,mostCurrent._scvvoter1.getPanel(),_lb,"No. K/P Lama",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_lposition,(int) (mostCurrent._scvvoter1.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),_lheight);
_eposition = (int) (_lheight+_lposition+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_lposition = (int) (mostCurrent._modmyfunc._addinputtext1(mostCurrent.activityBA,mostCurrent._scvvoter1.getPanel(),"edtText1",mostCurrent._txtnokplama1,_infodpi.NoKP_Lama,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_eposition,(int) (mostCurrent._scvvoter1.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),_eheight)+_eposition+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._modmyfunc._addinputlabel2(mostCurrent.activityBA,mostCurrent._scvvoter1.getPanel(),_lb,"Tarikh Lahir",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_lposition,(int) (mostCurrent._scvvoter1.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),_lheight);
_eposition = (int) (_lheight+_lposition+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_lposition = (int) (mostCurrent._modmyfunc._addinputtext1(mostCurrent.activityBA,mostCurrent._scvvoter1.getPanel(),"edtText1",mostCurrent._txttarikhlahir1,_infodpi.Tarikh_Lahir,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_eposition,(int) (mostCurrent._scvvoter1.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),_eheight)+_eposition+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._modmyfunc._addinputlabel2(mostCurrent.activityBA,mostCurrent._scvvoter1.getPanel(),_lb,"Jantina",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_lposition,(int) (mostCurrent._scvvoter1.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),_lheight);
_eposition = (int) (_lheight+_lposition+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_lposition = (int) (mostCurrent._modmyfunc._addinputtext1(mostCurrent.activityBA,mostCurrent._scvvoter1.getPanel(),"edtText1",mostCurrent._txtjantina1,_infodpi.Jantina,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_eposition,(int) (mostCurrent._scvvoter1.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),_eheight)+_eposition+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._modmyfunc._addinputlabel2(mostCurrent.activityBA,mostCurrent._scvvoter1.getPanel(),_lb,"Negeri",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_lposition,(int) (mostCurrent._scvvoter1.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),_lheight);
_eposition = (int) (_lheight+_lposition+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_lposition = (int) (mostCurrent._modmyfunc._addinputtext1(mostCurrent.activityBA,mostCurrent._scvvoter1.getPanel(),"edtText1",mostCurrent._txtnegeri1,_infodpi.Nama_Negeri,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_eposition,(int) (mostCurrent._scvvoter1.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),_eheight)+_eposition+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._modmyfunc._addinputlabel2(mostCurrent.activityBA,mostCurrent._scvvoter1.getPanel(),_lb,"Parlimen",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_lposition,(int) (mostCurrent._scvvoter1.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),_lheight);
_eposition = (int) (_lheight+_lposition+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_lposition = (int) (mostCurrent._modmyfunc._addinputtext1(mostCurrent.activityBA,mostCurrent._scvvoter1.getPanel(),"edtText1",mostCurrent._txtparlimen1,_infodpi.Nama_Parlimen,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_eposition,(int) (mostCurrent._scvvoter1.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),_eheight)+_eposition+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._modmyfunc._addinputlabel2(mostCurrent.activityBA,mostCurrent._scvvoter1.getPanel(),_lb,"DUN",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_lposition,(int) (mostCurrent._scvvoter1.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),_lheight);
_eposition = (int) (_lheight+_lposition+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_lposition = (int) (mostCurrent._modmyfunc._addinputtext1(mostCurrent.activityBA,mostCurrent._scvvoter1.getPanel(),"edtText1",mostCurrent._txtdun1,_infodpi.Nama_DUN,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_eposition,(int) (mostCurrent._scvvoter1.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),_eheight)+_eposition+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._modmyfunc._addinputlabel2(mostCurrent.activityBA,mostCurrent._scvvoter1.getPanel(),_lb,"Daerah Mengundi",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_lposition,(int) (mostCurrent._scvvoter1.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),_lheight);
_eposition = (int) (_lheight+_lposition+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_lposition = (int) (mostCurrent._modmyfunc._addinputtext1(mostCurrent.activityBA,mostCurrent._scvvoter1.getPanel(),"edtText1",mostCurrent._txtdm1,_infodpi.Nama_DM,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_eposition,(int) (mostCurrent._scvvoter1.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),_eheight)+_eposition+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._modmyfunc._addinputlabel2(mostCurrent.activityBA,mostCurrent._scvvoter1.getPanel(),_lb,"Lokaliti",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_lposition,(int) (mostCurrent._scvvoter1.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),_lheight);
_eposition = (int) (_lheight+_lposition+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_lposition = (int) (mostCurrent._modmyfunc._addinputtext1(mostCurrent.activityBA,mostCurrent._scvvoter1.getPanel(),"edtText1",mostCurrent._txtlokaliti1,_infodpi.Nama_Lokaliti,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_eposition,(int) (mostCurrent._scvvoter1.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),_eheight)+_eposition+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._modmyfunc._addinputlabel2(mostCurrent.activityBA,mostCurrent._scvvoter1.getPanel(),_lb,"Tempat Mengundi",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_lposition,(int) (mostCurrent._scvvoter1.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),_lheight);
_eposition = (int) (_lheight+_lposition+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_lposition = (int) (mostCurrent._modmyfunc._addinputtext1(mostCurrent.activityBA,mostCurrent._scvvoter1.getPanel(),"edtText1",mostCurrent._txttm1,_infodpi.Tempat_Mengundi,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_eposition,(int) (mostCurrent._scvvoter1.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),_eheight)+_eposition+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._modmyfunc._addinputlabel2(mostCurrent.activityBA,mostCurrent._scvvoter1.getPanel(),_lb,"Saluran",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_lposition,(int) (mostCurrent._scvvoter1.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),_lheight);
_eposition = (int) (_lheight+_lposition+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_lposition = (int) (mostCurrent._modmyfunc._addinputtext1(mostCurrent.activityBA,mostCurrent._scvvoter1.getPanel(),"edtText1",mostCurrent._txtsaluran1,_infodpi.Saluran,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_eposition,(int) (mostCurrent._scvvoter1.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),_eheight)+_eposition+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._modmyfunc._addinputlabel2(mostCurrent.activityBA,mostCurrent._scvvoter1.getPanel(),_lb,"No. Siri",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_lposition,(int) (mostCurrent._scvvoter1.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),_lheight);
_eposition = (int) (_lheight+_lposition+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
// The last row keeps its return value separately so the scroll panel's height can be set from it.
_tposition = mostCurrent._modmyfunc._addinputtext1(mostCurrent.activityBA,mostCurrent._scvvoter1.getPanel(),"edtText1",mostCurrent._txtnosiri1,_infodpi.No_Siri,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_eposition,(int) (mostCurrent._scvvoter1.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),_eheight);
// Height is the last row's returned value plus its top plus 30 dip of bottom space, which lets the
// last field scroll fully into view.
mostCurrent._scvvoter1.getPanel().setHeight((int) (_tposition+_eposition+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))));
// the text fields are display-only
{
final int step33 = 1;
final int limit33 = (int) (mostCurrent._scvvoter1.getPanel().getNumberOfViews()-1);
_i = (int) (0) ;
// Walks every child of the scroll panel and disables only the EditText views, leaving the labels
// alone.
for (;_i <= limit33 ;_i = _i + step33 ) {
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_v = mostCurrent._scvvoter1.getPanel().GetView(_i);
if (_v.getObjectOrNull() instanceof android.widget.EditText) { 
_v.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
 };};
return "";
}
/**
 * Copies the RDPT record into its text fields. It needs page 1 to have been laid out by
 * _tabrdptlayout.
 */
public static String  _tabrdptdata() throws Exception{
mostCurrent._txtnokpbaru2.setText(BA.ObjectToCharSequence(_infordpt.NoKP_Baru));
mostCurrent._txtnokplama2.setText(BA.ObjectToCharSequence(_infordpt.NoKP_Lama));
mostCurrent._txtnama2.setText(BA.ObjectToCharSequence(_infordpt.Nama));
mostCurrent._txttahunlahir2.setText(BA.ObjectToCharSequence(_infordpt.Tahun_Lahir));
mostCurrent._txttarikhlahir2.setText(BA.ObjectToCharSequence(_infordpt.Tarikh_Lahir));
mostCurrent._txtjantina2.setText(BA.ObjectToCharSequence(_infordpt.Jantina));
mostCurrent._txtnegeri2.setText(BA.ObjectToCharSequence(_infordpt.Nama_Negeri));
mostCurrent._txtparlimen2.setText(BA.ObjectToCharSequence(_infordpt.Nama_Parlimen));
mostCurrent._txtdun2.setText(BA.ObjectToCharSequence(_infordpt.Nama_DUN));
mostCurrent._txtdm2.setText(BA.ObjectToCharSequence(_infordpt.Nama_DM));
mostCurrent._txtlokaliti2.setText(BA.ObjectToCharSequence(_infordpt.Nama_Lokaliti));
mostCurrent._txtjenistransaksi2.setText(BA.ObjectToCharSequence(_infordpt.Jenis_Transaksi));
return "";
}
/**
 * Same construction as _tabdpilayout for the RDPT page: birth year and registration type replace
 * the polling-place rows, and the fields use the "edtText2" event name.
 */
public static String  _tabrdptlayout(anywheresoftware.b4a.objects.PanelWrapper _pnl) throws Exception{
int _lposition = 0;
int _eposition = 0;
int _tposition = 0;
int _i = 0;
anywheresoftware.b4a.objects.LabelWrapper _lb = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
_lposition = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5));
mostCurrent._pnlvoter2.Initialize(mostCurrent.activityBA,"");
_pnl.AddView((android.view.View)(mostCurrent._pnlvoter2.getObject()),(int) (0),_lposition,_pnl.getWidth(),(int) (_pnl.getHeight()-_lposition));
mostCurrent._scvvoter2.Initialize2(mostCurrent.activityBA,mostCurrent._pnlvoter2.getHeight(),"scvVoter2");
mostCurrent._pnlvoter2.AddView((android.view.View)(mostCurrent._scvvoter2.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),mostCurrent._pnlvoter2.getHeight());
mostCurrent._scvvoter2.setScrollPosition((int) (0));
mostCurrent._scvvoter2.getPanel().setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (96),(int) (0)));
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
// each row is a label with a text field below it; the next row starts after the field
_lposition = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5));
mostCurrent._modmyfunc._addinputlabel2(mostCurrent.activityBA,mostCurrent._scvvoter2.getPanel(),_lb,"No. K/P Baru",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_lposition,(int) (mostCurrent._scvvoter2.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),_lheight);
_eposition = (int) (_lheight+_lposition+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_lposition = (int) (mostCurrent._modmyfunc._addinputtext1(mostCurrent.activityBA,mostCurrent._scvvoter2.getPanel(),"edtText2",mostCurrent._txtnokpbaru2,_infordpt.NoKP_Baru,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_eposition,(int) (mostCurrent._scvvoter2.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),_eheight)+_eposition+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._modmyfunc._addinputlabel2(mostCurrent.activityBA,mostCurrent._scvvoter2.getPanel(),_lb,"Nama",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_lposition,(int) (mostCurrent._scvvoter2.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),_lheight);
_eposition = (int) (_lheight+_lposition+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_lposition = (int) (mostCurrent._modmyfunc._addinputtext1(mostCurrent.activityBA,mostCurrent._scvvoter2.getPanel(),"edtText2",mostCurrent._txtnama2,_infordpt.Nama,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_eposition,(int) (mostCurrent._scvvoter2.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),_eheight)+_eposition+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._modmyfunc._addinputlabel2(mostCurrent.activityBA,mostCurrent._scvvoter2.getPanel(),_lb,"No. K/P Lama",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_lposition,(int) (mostCurrent._scvvoter2.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),_lheight);
_eposition = (int) (_lheight+_lposition+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_lposition = (int) (mostCurrent._modmyfunc._addinputtext1(mostCurrent.activityBA,mostCurrent._scvvoter2.getPanel(),"edtText2",mostCurrent._txtnokplama2,_infordpt.NoKP_Lama,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_eposition,(int) (mostCurrent._scvvoter2.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),_eheight)+_eposition+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._modmyfunc._addinputlabel2(mostCurrent.activityBA,mostCurrent._scvvoter2.getPanel(),_lb,"Tahun Lahir",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_lposition,(int) (mostCurrent._scvvoter2.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),_lheight);
_eposition = (int) (_lheight+_lposition+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_lposition = (int) (mostCurrent._modmyfunc._addinputtext1(mostCurrent.activityBA,mostCurrent._scvvoter2.getPanel(),"edtText2",mostCurrent._txttahunlahir2,_infordpt.Tahun_Lahir,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_eposition,(int) (mostCurrent._scvvoter2.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),_eheight)+_eposition+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._modmyfunc._addinputlabel2(mostCurrent.activityBA,mostCurrent._scvvoter2.getPanel(),_lb,"Tarikh Lahir",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_lposition,(int) (mostCurrent._scvvoter2.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),_lheight);
_eposition = (int) (_lheight+_lposition+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_lposition = (int) (mostCurrent._modmyfunc._addinputtext1(mostCurrent.activityBA,mostCurrent._scvvoter2.getPanel(),"edtText2",mostCurrent._txttarikhlahir2,_infordpt.Tarikh_Lahir,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_eposition,(int) (mostCurrent._scvvoter2.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),_eheight)+_eposition+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._modmyfunc._addinputlabel2(mostCurrent.activityBA,mostCurrent._scvvoter2.getPanel(),_lb,"Jantina",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_lposition,(int) (mostCurrent._scvvoter2.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),_lheight);
_eposition = (int) (_lheight+_lposition+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_lposition = (int) (mostCurrent._modmyfunc._addinputtext1(mostCurrent.activityBA,mostCurrent._scvvoter2.getPanel(),"edtText2",mostCurrent._txtjantina2,_infordpt.Jantina,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_eposition,(int) (mostCurrent._scvvoter2.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),_eheight)+_eposition+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._modmyfunc._addinputlabel2(mostCurrent.activityBA,mostCurrent._scvvoter2.getPanel(),_lb,"Negeri",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_lposition,(int) (mostCurrent._scvvoter2.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),_lheight);
_eposition = (int) (_lheight+_lposition+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_lposition = (int) (mostCurrent._modmyfunc._addinputtext1(mostCurrent.activityBA,mostCurrent._scvvoter2.getPanel(),"edtText2",mostCurrent._txtnegeri2,_infordpt.Nama_Negeri,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_eposition,(int) (mostCurrent._scvvoter2.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),_eheight)+_eposition+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._modmyfunc._addinputlabel2(mostCurrent.activityBA,mostCurrent._scvvoter2.getPanel(),_lb,"Parlimen",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_lposition,(int) (mostCurrent._scvvoter2.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),_lheight);
_eposition = (int) (_lheight+_lposition+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_lposition = (int) (mostCurrent._modmyfunc._addinputtext1(mostCurrent.activityBA,mostCurrent._scvvoter2.getPanel(),"edtText2",mostCurrent._txtparlimen2,_infordpt.Nama_Parlimen,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_eposition,(int) (mostCurrent._scvvoter2.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),_eheight)+_eposition+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._modmyfunc._addinputlabel2(mostCurrent.activityBA,mostCurrent._scvvoter2.getPanel(),_lb,"DUN",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_lposition,(int) (mostCurrent._scvvoter2.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),_lheight);
_eposition = (int) (_lheight+_lposition+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_lposition = (int) (mostCurrent._modmyfunc._addinputtext1(mostCurrent.activityBA,mostCurrent._scvvoter2.getPanel(),"edtText2",mostCurrent._txtdun2,_infordpt.Nama_DUN,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_eposition,(int) (mostCurrent._scvvoter2.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),_eheight)+_eposition+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._modmyfunc._addinputlabel2(mostCurrent.activityBA,mostCurrent._scvvoter2.getPanel(),_lb,"Daerah Mengundi",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_lposition,(int) (mostCurrent._scvvoter2.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),_lheight);
_eposition = (int) (_lheight+_lposition+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_lposition = (int) (mostCurrent._modmyfunc._addinputtext1(mostCurrent.activityBA,mostCurrent._scvvoter2.getPanel(),"edtText2",mostCurrent._txtdm2,_infordpt.Nama_DM,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_eposition,(int) (mostCurrent._scvvoter2.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),_eheight)+_eposition+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._modmyfunc._addinputlabel2(mostCurrent.activityBA,mostCurrent._scvvoter2.getPanel(),_lb,"Lokaliti",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_lposition,(int) (mostCurrent._scvvoter2.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),_lheight);
_eposition = (int) (_lheight+_lposition+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_lposition = (int) (mostCurrent._modmyfunc._addinputtext1(mostCurrent.activityBA,mostCurrent._scvvoter2.getPanel(),"edtText2",mostCurrent._txtlokaliti2,_infordpt.Nama_Lokaliti,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_eposition,(int) (mostCurrent._scvvoter2.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),_eheight)+_eposition+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._modmyfunc._addinputlabel2(mostCurrent.activityBA,mostCurrent._scvvoter2.getPanel(),_lb,"Jenis Pendaftaran",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_lposition,(int) (mostCurrent._scvvoter2.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),_lheight);
_eposition = (int) (_lheight+_lposition+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
// The registration type row is the last one, so its returned value feeds the panel height.
_tposition = mostCurrent._modmyfunc._addinputtext1(mostCurrent.activityBA,mostCurrent._scvvoter2.getPanel(),"edtText2",mostCurrent._txtjenistransaksi2,_infordpt.Jenis_Transaksi,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_eposition,(int) (mostCurrent._scvvoter2.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),_eheight);
// Panel height is the last returned value plus that row's top plus 30 dip, as on the DPI page.
mostCurrent._scvvoter2.getPanel().setHeight((int) (_tposition+_eposition+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))));
// the text fields are display-only
{
final int step33 = 1;
final int limit33 = (int) (mostCurrent._scvvoter2.getPanel().getNumberOfViews()-1);
_i = (int) (0) ;
// Disables every EditText child so the RDPT fields are read-only as well.
for (;_i <= limit33 ;_i = _i + step33 ) {
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_v = mostCurrent._scvvoter2.getPanel().GetView(_i);
if (_v.getObjectOrNull() instanceof android.widget.EditText) { 
_v.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
 };};
return "";
}
/**
 * Puts the two result pages, "DPI" and "RDPT", into a pager with fixed tabs. The tab strip sits at
 * 42 dip, below the action bar, and is 50 dip high. The pager starts at 92 dip and fills the rest
 * of the activity. It opens on _currentpage, so a recreated activity shows the page last viewed.
 */
public static String  _tabvoter() throws Exception{
mostCurrent._container.Initialize(mostCurrent.activityBA);
mostCurrent._container.AddPage(_createpanel().getObject(),"DPI");
mostCurrent._container.AddPage(_createpanel().getObject(),"RDPT");
mostCurrent._pager.Initialize(mostCurrent.activityBA,mostCurrent._container,"Pager");
mostCurrent._fixedtabs.Initialize(mostCurrent.activityBA,mostCurrent._pager);
mostCurrent._fixedtabs.setTextSize((float) (18));
mostCurrent._fixedtabs.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._fixedtabs.setLineColor(anywheresoftware.b4a.keywords.Common.Colors.Cyan);
mostCurrent._fixedtabs.setLineColorSelected(anywheresoftware.b4a.keywords.Common.Colors.Cyan);
mostCurrent._fixedtabs.setLineHeightSelected(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)));
mostCurrent._fixedtabs.setLineHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
mostCurrent._fixedtabs.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (96),(int) (0)));
// The tab strip spans the full width; the pager below takes the activity's width and its height
// minus 92 dip.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._fixedtabs.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pager.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (92)),mostCurrent._activity.getWidth(),(int) (mostCurrent._activity.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (92))));
mostCurrent._pager.GotoPage(_currentpage,anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Finishes a download. It clears the guard and progress indicators; a failed stream shows the last
 * exception and ends the activity. For task 1 it resets both records, parses the saved file, and
 * either reports the ID as absent or marks the data loaded and fills both tabs.
 */
public static String  _webdata_streamfinish(boolean _success,int _taskid) throws Exception{
_isdownloading = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._ab._hideprogressbar();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (_success==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),BA.ObjectToCharSequence(" E r r o r"),"OK","","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/others/failed.png").getObject(),mostCurrent.activityBA);
mostCurrent._activity.Finish();
return "";
 };
if (_taskid==1) { 
_initinfodpi();
_initinfordpt();
_processremotedata1();
// Only when both statuses are 0 is the ID reported as absent. If DPI status is 2 and RDPT status
// is 0, the else branch runs, and because DPI status is not 1 the name and ID are taken from RDPT.
if (_infodpi.Status_Carian==0 && _infordpt.Status_Carian==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("No. K/P "+_nokp+" tiada dalam daftar pemilih!"),BA.ObjectToCharSequence("E r r o r"),"Ok","","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/others/failed.png").getObject(),mostCurrent.activityBA);
mostCurrent._activity.Finish();
 }else {
// Setting the flag stops _activity_resume from fetching again for the rest of the process.
_isloaded = anywheresoftware.b4a.keywords.Common.True;
if (_infodpi.Status_Carian==1) { 
_nokpbaru = _infodpi.NoKP_Baru;
_nama = _infodpi.Nama;
 }else {
_nokpbaru = _infordpt.NoKP_Baru;
_nama = _infordpt.Nama;
 };
// Fills the fields of both pages. The pages must already exist, because the fields are created
// only in _pager_pagecreated.
_tabdpidata();
_tabrdptdata();
 };
 };
return "";
}
}
