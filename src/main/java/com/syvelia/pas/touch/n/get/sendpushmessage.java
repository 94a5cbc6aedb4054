/*
 * Runs a full-screen activity where the user writes a push message as plain text or html, previews
 * it or an attached image, and posts it to a remote send script. The lifecycle callbacks at the
 * top keep a single current instance in mostCurrent and wait for the first layout pass. They then
 * raise named events (globals, activity_create, activity_resume, activity_pause) that the static
 * underscore methods below handle. Those methods share static state: _issending blocks a second
 * send until _jobdone, _push_donesend or _confirmexit clears it, and _msgtype holds the spinner
 * choice. Action bar, popup menu, image chooser and HTTP reply results come back as the AB, AC,
 * chooser and jobdone events.
 */
package com.syvelia.pas.touch.n.get;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

public class sendpushmessage extends Activity implements B4AActivity{
	/**
	 * The instance whose views the static event handlers use; onResume sets it, and onPause sets
	 * it to null.
	 */
	public static sendpushmessage mostCurrent;
	/**
	 * Set once WaitForLayout has seen a non-zero width, so the poll stops and afterFirstLayout
	 * runs only once.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as its first-time flag; it is cleared after the first create, so
	 * later instances get false.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Shared by every instance for the life of the process; onCreate builds it only when it is
	 * still null.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Holds the last instance that paused without finishing, so the next onCreate can finish it
     * when a new instance starts.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Null means the check has not run yet; the first key event fills it in and later events reuse
     * the cached answer.
     */
    private Boolean onKeyUpSubExist = null;
    private Boolean onKeyDownSubExist = null;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The process BA is created only for the first instance; later instances reuse it and
        // instead close any older instance still alive.
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.syvelia.pas.touch.n.get", "com.syvelia.pas.touch.n.get.sendpushmessage");
			// Records the hook methods of this class, which runHook later looks up by names such
			// as "oncreate" and "onpause".
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (sendpushmessage).");
				p.finish();
			}
		}
        // Events stay paused until the first layout completes; afterFirstLayout or ResumeMessage
        // unpauses them.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        if (!includeTitle) {
            // Window features have to be requested before setContentView, so this step must stay
            // ahead of the layout creation below.
            this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	this.getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);   
        }
        // Clears the weak link to the previous activity BA; afterFirstLayout sets a new one once
        // this instance's BA exists.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll is posted here, 5 ms later, only when startFromActivity returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a measured width, then fixes the layout params to
	 * the measured size so views can be placed in pixels.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
            // The activity may pause before the first layout; onPause nulls mostCurrent, and the
            // poll then stops without rescheduling.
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
	private void afterFirstLayout() {
        // A stale instance that is no longer current must not raise events against the shared
        // process BA.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.syvelia.pas.touch.n.get", "com.syvelia.pas.touch.n.get.sendpushmessage");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views that this instance's event code is about to
        // create.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.syvelia.pas.touch.n.get.sendpushmessage", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run first, then the globals event builds the view wrappers and _eheight
        // that activity_create needs; reversing the order leaves those fields null.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (sendpushmessage) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can lead to a pause, which clears mostCurrent; in that case the resume
		// step is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (sendpushmessage) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Calls invalidateOptionsMenu through reflection only on API 11 and up, so the menu is
        // rebuilt from menuItems.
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
		// Created lazily, so an activity that adds no items keeps a null list and
		// onCreateOptionsMenu returns false.
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when the activity_actionbarhomeclick handler exists;
            // the ActionBar methods are reached by reflection.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		// A hook that returns true takes over the menu completely, and the items in menuItems are
		// then not added.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bari : menuItems) {
			android.view.MenuItem mi = menu.add(bari.title);
			if (bari.drawable != null)
				mi.setIcon(bari.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // On API 11 and up, items flagged addToBar are shown in the bar; reflection is
                    // used so older platforms still run.
                    if (bari.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // The event name is lowercased with BA.cul; a click raises the event name followed by
            // "_click".
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bari.eventName.toLowerCase(BA.cul)));
		}
        
		return true;	
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // An item with this id routes to activity_actionbarhomeclick instead of the default handling.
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
       // The event is raised only when its handler exists, so focus changes cost nothing without
       // one.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Turns a click on an options menu item into the named click event, with the item title as the
	 * sender.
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
    public static Class<?> getObject() {
		return sendpushmessage.class;
	}
    @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook that returns true consumes the key before the activity_keypress handler is asked.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyDownSubExist == null)
			onKeyDownSubExist = processBA.subExists("activity_keypress");
		if (onKeyDownSubExist) {
            // On API 18 and up the back key is handled on a later handler turn and reported as
            // consumed at once; a false answer there then finishes the activity itself.
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                if (new HandleKeyDelayed().runDirectly(keyCode))
                    return true;
            }
		}
		return super.onKeyDown(keyCode, event);
	}
    /**
     * Asks activity_keypress about a key; run() is the deferred form used for back, and
     * runDirectly is the same check done at once.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // A null or true answer means the handler consumed the key; false on back finishes the
            // activity, and false on any other key lets the platform handle it.
            if (res == null || res == true) {
                return true;
            }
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
		// Cached like onKeyDownSubExist, so subExists is called only on the first key up.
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
		// Replaces the stored intent, so later getIntent calls see the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null until the first layout completes, so a pause before that raises no
        // event.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (sendpushmessage) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // With mostCurrent null, pending ResumeMessage and WaitForLayout runs from this instance
        // do nothing.
        mostCurrent = null;

        // Only an instance that is going into the background is kept in previousOne; a finishing
        // one is not, because it is already closing.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the link, so no later onCreate tries to finish this destroyed instance.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // The resume event is posted rather than raised here, and ResumeMessage checks again that
        // this instance is still current when it runs.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}

     @Override
     protected void onActivityResult(int requestCode, int resultCode,
             android.content.Intent data) {
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
     }
     private static void initializeGlobals() {
         processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
     }

public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    // Raises one activity_permissionresult event per permission; a zero grant result is reported
    // as true, any other value as false.
    for (int i = 0;i < permissions.length;i++) {
        Object[] o;
        if (grantResults[i] == 0)
            o = new Object[] {permissions[i], true};
        else
            o = new Object[] {permissions[i], false};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
        
}

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * True from the start of a send until its reply arrives or the user stops it in _confirmexit;
 * while true, sending again only shows an error box.
 */
public static boolean _issending = false;
/**
 * Index chosen in the type spinner: 0 for plain text and 1 for html; previews of attached images
 * use 3.
 */
public static int _msgtype = 0;
public static anywheresoftware.b4a.phone.Phone.ContentChooser _cc = null;
/**
 * Spinner height, set to 40dip in _globals and also used to place the message box below it.
 */
public static int _eheight = 0;
public simplysoftware.base64image.base64image _base64con = null;
public clsmyactionbar _ab = null;
public com.maximus.quickpopup.quickpopup _pm = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlbg = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtmsg = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spmsgtype = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public com.syvelia.pas.touch.n.get.main _main = null;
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

public static void initializeProcessGlobals() {
             try {
                // Process globals live in the main module and are run through reflection; any
                // failure is rethrown as a RuntimeException.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
}
/**
 * Handles the AB action bar buttons added in _showactionbar: 1 sends for real, and 99 opens the
 * popup menu anchored to that button's view.
 */
public static String  _ab_itemclicked(int _index) throws Exception{
switch (_index) {
case 1:
_checkandsendmessage(Common.False,"GOOGLE");
 break;
case 99:
mostCurrent._pm.show(mostCurrent._ab._getactionview(_index).getObject());
 break;
}
;
return "";
}
/**
 * Handles the AC popup menu; the item ids match those added in _createoverflowmenu, and other ids
 * do nothing.
 */
public static String  _ac_click(int _index,int _itemid) throws Exception{
switch (_itemid) {
case 1:
_getandpreviewimagefile();
 break;
case 2:
_getandpreviewimageurl();
 break;
case 3:
_checkandpreviewmessage();
 break;
case 5:
_checkandsendmessage(Common.True,"GOOGLE");
 break;
case 7:
_checkandsendmessage(Common.False,"GOOGLE");
 break;
case 8:
_discardmessage();
 break;
case 99:
_checkandexit();
 break;
}
;
return "";
}
/**
 * The action bar, menu and layout must all exist before the saved state under "SendPushMessage" is
 * restored onto the activity's views.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
_showactionbar();
_createoverflowmenu();
_createlayout();
mostCurrent._statemanager._restorestate(mostCurrent.activityBA,mostCurrent._activity,"SendPushMessage",(int) (60));
return "";
}
/**
 * Returning true tells HandleKeyDelayed the key was consumed; when the user declines to exit
 * during a send, back is swallowed and the screen stays.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
boolean _returnbool = false;
_returnbool = Common.False;
if (_keycode==Common.KeyCodes.KEYCODE_BACK) { 
if (_confirmexit()==Common.True) { 
mostCurrent._activity.Finish();};
// The back key is fully handled here, so it must not close the activity on its own
_returnbool = Common.True;
 }else if(_keycode==Common.KeyCodes.KEYCODE_MENU && _issending==Common.True) { 
_returnbool = Common.True;
 };
return _returnbool;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// A user close discards the saved state, while a system pause saves it for the next create; the
// settings are saved either way.
if (_userclosed) { 
mostCurrent._statemanager._resetstate(mostCurrent.activityBA,"SendPushMessage");}
else {
mostCurrent._statemanager._savestate(mostCurrent.activityBA,mostCurrent._activity,"SendPushMessage");};
mostCurrent._statemanager._savesettings(mostCurrent.activityBA);
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _checkandexit() throws Exception{
if (_confirmexit()==Common.True) { 
mostCurrent._activity.Finish();};
return "";
}
public static String  _checkandpreviewmessage() throws Exception{
// An empty message shows an error box; otherwise the text and type are handed to the preview
// activity through its fields before it is started.
if (mostCurrent._txtmsg.getText().equals("")==Common.True) { 
Common.Msgbox2(BA.ObjectToCharSequence("Sila masukkan mesej yang ingin dihantar !"),BA.ObjectToCharSequence("R A L A T"),"Ok","","",Common.LoadBitmap(Common.File.getDirAssets(),"icon/action1/ab1_about.png").getObject(),mostCurrent.activityBA);
 }else {
mostCurrent._pushmessagepreview._msgtype = _msgtype;
// Plain text is converted to html, html format is passed on as typed
if (_msgtype==0) { 
mostCurrent._pushmessagepreview._html = mostCurrent._modmyfunc._text2html(mostCurrent.activityBA,mostCurrent._txtmsg.getText());}
else {
mostCurrent._pushmessagepreview._html = mostCurrent._txtmsg.getText();};
Common.StartActivity(processBA,(Object)(mostCurrent._pushmessagepreview.getObject()));
 };
return "";
}
public static String  _checkandsendmessage(boolean _testmode,String _target) throws Exception{
// Checks run in order: a send already in progress, then an empty message, and only then the yes/no
// confirmation before _gcm_sendmsg.
if (_issending==Common.True) { 
Common.Msgbox2(BA.ObjectToCharSequence("Memang sedang dalam proses menghantar mesej !"),BA.ObjectToCharSequence("R A L A T"),"Ok","","",Common.LoadBitmap(Common.File.getDirAssets(),"icon/action1/ab1_about.png").getObject(),mostCurrent.activityBA);
 }else if(mostCurrent._txtmsg.getText().equals("")==Common.True) { 
Common.Msgbox2(BA.ObjectToCharSequence("Sila masukkan mesej yang ingin dihantar !"),BA.ObjectToCharSequence("R A L A T"),"Ok","","",Common.LoadBitmap(Common.File.getDirAssets(),"icon/action1/ab1_about.png").getObject(),mostCurrent.activityBA);
 }else {
if (mostCurrent._modmyfunc._yesno(mostCurrent.activityBA,"Are you sure to send this message?","Confirmation",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(Common.Null)))) == Common.True) { 
_gcm_sendmsg(_testmode);
 };
 };
return "";
}
/**
 * Result of the chooser started in _getandpreviewimagefile; a cancelled choice does nothing.
 */
public static String  _chooser_result(boolean _success,String _directory,String _filename) throws Exception{
String _s = "";
_s = "";
if (_success) { 
mostCurrent._ab._showprogressbar();
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Encoding image ..."));
// The picked image is scaled and written to temp.jpg in the internal cache, then that file, not
// the original, is base64-encoded.
_createthumbnail(_directory,_filename);
_s = mostCurrent._base64con._encodefromimage(Common.File.getDirInternalCache(),"temp.jpg");
// Embed the encoded thumbnail as an inline html image
_s = "<img alt="+BA.ObjectToString(Common.Chr((int) (34)))+"img"+BA.ObjectToString(Common.Chr((int) (34)))+" src="+BA.ObjectToString(Common.Chr((int) (34)))+"data:image/jpeg;base64,"+_s+BA.ObjectToString(Common.Chr((int) (34)))+" style="+BA.ObjectToString(Common.Chr((int) (34)))+"max-height:98%; max-width:98%; height:auto; width:auto; margin:auto;"+BA.ObjectToString(Common.Chr((int) (34)))+"/>";
mostCurrent._ab._hideprogressbar();
// The image markup goes to the preview with type 3, replacing any typed text for that preview.
mostCurrent._pushmessagepreview._msgtype = (int) (3);
mostCurrent._pushmessagepreview._html = _s;
Common.StartActivity(processBA,(Object)(mostCurrent._pushmessagepreview.getObject()));
 };
return "";
}
/**
 * Returns true when exiting may go ahead: always when no send is running, and during a send only
 * after a yes, which also clears _issending.
 */
public static boolean  _confirmexit() throws Exception{
boolean _returnbool = false;
_returnbool = Common.True;
if (_issending==Common.True) { 
if (mostCurrent._modmyfunc._yatidak(mostCurrent.activityBA,"Proses menghantar mesej masih belum selesai! Adakah anda ingin menamatkannya?","Pengesahan",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(Common.Null)))) == Common.True) { 
_returnbool = Common.True;
_issending = Common.False;
 }else {
_returnbool = Common.False;
 };
 };
return _returnbool;
}
public static String  _createlayout() throws Exception{
int _w = 0;
int _h = 0;
mostCurrent._pnlbg.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnlbg.setColor(Common.Colors.RGB((int) (0),(int) (96),(int) (0)));
// Leave room for the action bar at the top
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlbg.getObject()),(int) (0),Common.DipToCurrent((int) (42)),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (42))));
_w = 0;
_h = 0;
_w = Common.DipToCurrent((int) (5));
_h = _w;
// The spinner starts 10dip from the left and 5dip from the top, with half the inner width: a 360
// px panel gives (360 - 20) / 2 = 170 px.
mostCurrent._modmyfunc._addspinner2(mostCurrent.activityBA,mostCurrent._pnlbg,"spMsgType",mostCurrent._spmsgtype,"Select Message Type",Common.DipToCurrent((int) (10)),_h,(int) ((mostCurrent._pnlbg.getWidth()-Common.DipToCurrent((int) (20)))/(double)2),_eheight);
mostCurrent._spmsgtype.setColor(Common.Colors.LightGray);
_lov_msgtype(mostCurrent._spmsgtype,_msgtype);
// Moves below the spinner with a 5dip gap, so at density 1 _h = 5 + 40 + 5 = 50 px and the message
// box fills the rest minus a 10 px bottom margin.
_h = _h+_eheight+Common.DipToCurrent((int) (5));
mostCurrent._modmyfunc._addinputtext1(mostCurrent.activityBA,mostCurrent._pnlbg,"txtMsg",mostCurrent._txtmsg,"",Common.DipToCurrent((int) (10)),_h,mostCurrent._pnlbg.getWidth()-Common.DipToCurrent((int) (20)),mostCurrent._pnlbg.getHeight()-_h-Common.DipToCurrent((int) (10)));
mostCurrent._txtmsg.setEnabled(Common.True);
mostCurrent._txtmsg.setSingleLine(Common.False);
mostCurrent._txtmsg.setGravity(Common.Gravity.TOP);
mostCurrent._txtmsg.setHint("Type your message here ...");
mostCurrent._txtmsg.setWrap(Common.True);
mostCurrent._txtmsg.RequestFocus();
return "";
}
public static String  _createoverflowmenu() throws Exception{
de.amberhome.quickaction.ActionItem _ai = null;
_ai = new de.amberhome.quickaction.ActionItem();
// Item clicks on this popup raise the AC event, handled by _ac_click.
mostCurrent._pm.Initialize(processBA,"AC");
mostCurrent._pm.setAnimStyle((int) (2));
// The same ActionItem object is reinitialized for every entry; each addActionItem call is made
// before the next Initialize.
_ai.Initialize((int) (1),"Attach Image File",(android.graphics.drawable.Drawable)(Common.Null));
mostCurrent._pm.addActionItem(_ai);
_ai.Initialize((int) (2),"Attach Image Url",(android.graphics.drawable.Drawable)(Common.Null));
mostCurrent._pm.addActionItem(_ai);
_ai.Initialize((int) (3),"Preview",(android.graphics.drawable.Drawable)(Common.Null));
mostCurrent._pm.addActionItem(_ai);
_ai.Initialize((int) (5),"Test Send (Google)",(android.graphics.drawable.Drawable)(Common.Null));
mostCurrent._pm.addActionItem(_ai);
_ai.Initialize((int) (7),"Send (Google)",(android.graphics.drawable.Drawable)(Common.Null));
mostCurrent._pm.addActionItem(_ai);
_ai.Initialize((int) (8),"Discard",(android.graphics.drawable.Drawable)(Common.Null));
mostCurrent._pm.addActionItem(_ai);
_ai.Initialize((int) (99),"Exit",(android.graphics.drawable.Drawable)(Common.Null));
mostCurrent._pm.addActionItem(_ai);
return "";
}
public static String  _createthumbnail(String _directory,String _filename) throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmpi = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
_bmpi = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmpi.Initialize(_directory,_filename);
// The thumbnail is rescaled with a 100dip size argument before it is written.
_bmp = mostCurrent._modmyfunc._rescalebmp(mostCurrent.activityBA,_bmpi,Common.DipToCurrent((int) (100)),(int) (0),(int) (0),Common.True);
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// Overwrites temp.jpg on every call, since append is false, so only the latest chosen image is
// kept.
_out = Common.File.OpenOutput(Common.File.getDirInternalCache(),"temp.jpg",Common.False);
_bmp.WriteToStream((java.io.OutputStream)(_out.getObject()),(int) (100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"JPEG"));
_out.Close();
return "";
}
public static String  _discardmessage() throws Exception{
mostCurrent._txtmsg.setText(BA.ObjectToCharSequence(""));
return "";
}
public static String  _emailgcmurl(String _url) throws Exception{
anywheresoftware.b4a.phone.Phone.Email _oemail = null;
_oemail = new anywheresoftware.b4a.phone.Phone.Email();
_oemail.To.Add("contact@mail.example");
_oemail.Subject = "Push Message Url";
_oemail.Body = _url;
Common.StartActivity(processBA,(Object)(_oemail.GetIntent()));
return "";
}
/**
 * Marks the send as running and shows progress before the request; the reply goes to _jobdone
 * under the job name "sendGCM".
 */
public static String  _gcm_sendmsg(boolean _testmode) throws Exception{
anywheresoftware.b4a.samples.httputils2.httpjob _job = null;
anywheresoftware.b4a.phone.Phone.PhoneId _p = null;
String _imei = "";
String _msg = "";
String[] _param = null;
_issending = Common.True;
mostCurrent._ab._showprogressbar();
_job = new anywheresoftware.b4a.samples.httputils2.httpjob();
_p = new anywheresoftware.b4a.phone.Phone.PhoneId();
_imei = _p.GetDeviceId();
_msg = "";
_msg = mostCurrent._txtmsg.getText();
// The empty array is always replaced below by one of the two key/value lists.
_param = new String[(int) (0)];
java.util.Arrays.fill(_param,"");
// Mode 0 is a test send, mode 1 a real send
if (_testmode) { 
// The parameters alternate key and value: imei, mode, an empty title and the message text.
_param = new String[]{"imei",_imei,"mode","0","title","","message",_msg};
 }else {
_param = new String[]{"imei",_imei,"mode","1","title","","message",_msg};
 };
_job._initialize(processBA,"sendGCM",sendpushmessage.getObject());
_job._download2("http://push.example/sendGCM.php",_param);
// The request timeout is 600000 ms, which is ten minutes.
_job._getrequest().setTimeout((int) (600000));
return "";
}
/**
 * Same request as _gcm_sendmsg, except the message text comes from the caller instead of the text
 * box.
 */
public static String  _gcm_sendmsg2(String _message,boolean _testmode) throws Exception{
anywheresoftware.b4a.samples.httputils2.httpjob _job = null;
anywheresoftware.b4a.phone.Phone.PhoneId _p = null;
String _imei = "";
String[] _param = null;
_issending = Common.True;
mostCurrent._ab._showprogressbar();
_job = new anywheresoftware.b4a.samples.httputils2.httpjob();
_p = new anywheresoftware.b4a.phone.Phone.PhoneId();
_imei = _p.GetDeviceId();
_param = new String[(int) (0)];
java.util.Arrays.fill(_param,"");
if (_testmode) { 
_param = new String[]{"imei",_imei,"mode","0","title","","message",_message};
 }else {
_param = new String[]{"imei",_imei,"mode","1","title","","message",_message};
 };
_job._initialize(processBA,"sendGCM",sendpushmessage.getObject());
_job._download2("http://push.example/sendGCM.php",_param);
_job._getrequest().setTimeout((int) (600000));
return "";
}
public static String  _getandpreviewimagefile() throws Exception{
// The chooser is initialized once, with the event prefix "chooser", so its result arrives in
// _chooser_result.
if (_cc.IsInitialized()==Common.False) { 
_cc.Initialize("chooser");};
_cc.Show(processBA,"image/*","Choose Image");
return "";
}
public static String  _getandpreviewimageurl() throws Exception{
String _yimage_url = "";
String _s = "";
_yimage_url = _getimageurl();
// An empty url means the dialog was cancelled, and no preview is started.
if (_yimage_url.equals("")==Common.False) { 
_s = "";
_s = "<img alt="+BA.ObjectToString(Common.Chr((int) (34)))+"img"+BA.ObjectToString(Common.Chr((int) (34)))+" src="+BA.ObjectToString(Common.Chr((int) (34)))+_yimage_url+BA.ObjectToString(Common.Chr((int) (34)))+" style="+BA.ObjectToString(Common.Chr((int) (34)))+"max-height:98%; max-width:98%; height:auto; width:auto; margin:auto;"+BA.ObjectToString(Common.Chr((int) (34)))+"/>";
mostCurrent._pushmessagepreview._msgtype = (int) (3);
mostCurrent._pushmessagepreview._html = _s;
Common.StartActivity(processBA,(Object)(mostCurrent._pushmessagepreview.getObject()));
 };
return "";
}
public static String  _getimageurl() throws Exception{
String _yresponse = "";
anywheresoftware.b4a.agraham.dialogs.InputDialog _inputdlg = null;
int _result = 0;
_yresponse = "";
_inputdlg = new anywheresoftware.b4a.agraham.dialogs.InputDialog();
_inputdlg.setInput("");
// Ask again until a non-empty url is entered or the dialog is not confirmed
while (true) {
_result = _inputdlg.Show("Put your image url below","Image Url","Ok","Cancel","",mostCurrent.activityBA,Common.LoadBitmap(Common.File.getDirAssets(),"icon/others/gallery48.png").getObject());
if (_result!=Common.DialogResponse.POSITIVE) { 
return "";};
_yresponse = _inputdlg.getInput().trim();
if (_yresponse.equals("")) { 
 }else {
return _yresponse;
 };
 }
}
public static String  _globals() throws Exception{
// Runs on every create through the globals event, so each activity instance gets fresh view
// wrappers.
mostCurrent._base64con = new simplysoftware.base64image.base64image();
mostCurrent._ab = new clsmyactionbar();
mostCurrent._pm = new com.maximus.quickpopup.quickpopup();
mostCurrent._pnlbg = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._txtmsg = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._spmsgtype = new anywheresoftware.b4a.objects.SpinnerWrapper();
_eheight = Common.DipToCurrent((int) (40));
return "";
}
public static String  _jobdone(anywheresoftware.b4a.samples.httputils2.httpjob _job) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _p = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
String _imsg = "";
long _isuccess = 0L;
long _ifailure = 0L;
// Clears the sending flag and hides both progress indicators before the reply is examined,
// whatever the outcome.
_issending = Common.False;
Common.ProgressDialogHide();
mostCurrent._ab._hideprogressbar();
if (_job._success==Common.True) { 
_imsg = _job._getstring();
_p = new anywheresoftware.b4a.objects.collections.JSONParser();
try { 
_p.Initialize(_imsg);
if (_p.IsInitialized()==Common.True) { 
_m = new anywheresoftware.b4a.objects.collections.Map();
// The reply is read as a JSON object, and its success and failure counts are shown; for example, a
// reply with success 12 and failure 1 shows both numbers.
_m = _p.NextObject();
_isuccess = 0L;
_ifailure = 0L;
_isuccess = BA.ObjectToLongNumber(_m.Get((Object)("success")));
_ifailure = BA.ObjectToLongNumber(_m.Get((Object)("failure")));
Common.Msgbox2(BA.ObjectToCharSequence("Alhamdulillah, mesej telah berjaya dihantar!\n\nSuccess: "+BA.NumberToString(_isuccess)+"\nFailure: "+BA.NumberToString(_ifailure)),BA.ObjectToCharSequence("Status"),"Ok","","",Common.LoadBitmap(Common.File.getDirAssets(),"icon/others/info2.png").getObject(),mostCurrent.activityBA);
 }else {
Common.Msgbox2(BA.ObjectToCharSequence(_imsg),BA.ObjectToCharSequence("Status"),"Ok","","",Common.LoadBitmap(Common.File.getDirAssets(),"icon/others/failed.png").getObject(),mostCurrent.activityBA);
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
// The reply is not JSON, show it as it is
Common.Msgbox2(BA.ObjectToCharSequence(_imsg),BA.ObjectToCharSequence("Status"),"Ok","","",Common.LoadBitmap(Common.File.getDirAssets(),"icon/others/failed.png").getObject(),mostCurrent.activityBA);
 };
// The activity closes after any successful HTTP reply, even when the body was shown as a failure
// message.
mostCurrent._activity.Finish();
 }else {
// On an HTTP failure the error message is shown and the activity stays open, so the user can try
// again.
Common.Msgbox2(BA.ObjectToCharSequence(_job._errormessage),BA.ObjectToCharSequence("Status"),"Ok","","",Common.LoadBitmap(Common.File.getDirAssets(),"icon/others/failed.png").getObject(),mostCurrent.activityBA);
 };
// The job is released on every path once its reply has been handled.
_job._release();
return "";
}
public static String  _lov_msgtype(anywheresoftware.b4a.objects.SpinnerWrapper _spinobj,int _itemselected) throws Exception{
anywheresoftware.b4a.objects.collections.List _mylist = null;
int _i = 0;
_mylist = new anywheresoftware.b4a.objects.collections.List();
_mylist.Initialize2(Common.ArrayToList((Object[])(new String[]{"Plain Text","Html Format"})));
_spinobj.Clear();
{
final int step5 = 1;
// With two entries the loop runs i = 0 and 1; an _itemselected outside that range leaves no entry
// selected.
final int limit5 = (int) (_mylist.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
_spinobj.Add(BA.ObjectToString(_mylist.Get(_i)));
if (_itemselected==_i) { 
_spinobj.setSelectedIndex(_i);};
 }
};
return "";
}
/**
 * Runs once per process, so _msgtype and _issending keep their values across new instances until
 * the process restarts.
 */
public static String  _process_globals() throws Exception{
_issending = Common.False;
_msgtype = (int) (0);
_cc = new anywheresoftware.b4a.phone.Phone.ContentChooser();
return "";
}
/**
 * Another handler for a send result: clears the flag and indicators, and finishes the activity
 * only on success.
 */
public static String  _push_donesend(boolean _success,int _errorcode) throws Exception{
_issending = Common.False;
mostCurrent._ab._hideprogressbar();
Common.ProgressDialogHide();
if (_success==Common.True) { 
Common.Msgbox2(BA.ObjectToCharSequence("Alhamdulillah, mesej berjaya dihantar!"),BA.ObjectToCharSequence("Status"),"Ok","","",Common.LoadBitmap(Common.File.getDirAssets(),"icon/others/info2.png").getObject(),mostCurrent.activityBA);
mostCurrent._activity.Finish();
 }else {
Common.Msgbox2(BA.ObjectToCharSequence("Mesej gagal dihantar!"),BA.ObjectToCharSequence("Status"),"Ok","","",Common.LoadBitmap(Common.File.getDirAssets(),"icon/others/failed.png").getObject(),mostCurrent.activityBA);
 };
return "";
}
public static String  _showactionbar() throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _ic0 = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _ic1 = null;
_ic0 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_ic1 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_ic0.Initialize(Common.LoadBitmap(Common.File.getDirAssets(),"icon/action2/ic_action_overflow.png").getObject());
_ic1.Initialize(Common.LoadBitmap(Common.File.getDirAssets(),"icon/action2/ic_action_send.png").getObject());
// Action bar clicks raise the AB event, handled by _ab_itemclicked; the two 42dip values match the
// top offset used in _createlayout.
mostCurrent._ab._initialize(mostCurrent.activityBA,mostCurrent._activity,sendpushmessage.getObject(),"AB",(int) (0),Common.DipToCurrent((int) (42)),Common.DipToCurrent((int) (42)));
mostCurrent._ab._settitle("Send Push Message");
// Id 1 (send) and id 99 (overflow) must match the cases in _ab_itemclicked.
mostCurrent._ab._addaction((int) (1),_ic1);
mostCurrent._ab._addaction((int) (99),_ic0);
return "";
}
public static String  _spmsgtype_itemclick(int _position,Object _value) throws Exception{
// Only the index is stored; the text box is not changed, and the choice is read when previewing.
_msgtype = _position;
return "";
}
/**
 * A posted resume that keeps only a weak reference, so a paused or replaced instance is neither
 * held in memory nor resumed.
 */
private static class ResumeMessage implements Runnable {
    private final java.lang.ref.WeakReference<Activity> activity;
    public ResumeMessage(Activity a) {
        activity = new java.lang.ref.WeakReference<Activity>(a);
    }
    @Override
    public void run() {
        // Skips the resume when another instance became current, or this one paused before the
        // post ran.
        if (mostCurrent == null || mostCurrent != activity.get())
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (sendpushmessage) Resume **");
        if (mostCurrent != null)
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
    }
}
}
