/*
 * Shows one voter's registration record, fetched by IC number from a remote ASP.NET lookup form
 * and laid out as a scrolling column of read-only text boxes with a share action. On first
 * creation it loads the form URL and two saved page-state tokens from a local SQLite config, GETs
 * the form page (task 2) to refresh those tokens, then POSTs the IC number (task 1). Each reply is
 * streamed to a cache file and parsed in _webdata_streamfinish. A 404 triggers one fetch of a JSON
 * settings file (task 3) that replaces the URL before the POST is retried, and a 500 on the POST
 * re-fetches the tokens. Static fields hold the record, the tokens and a busy flag that lets one
 * request run at a time, while the BA lifecycle code raises activity_create and then
 * activity_resume only after the first layout pass.
 */
package com.syvelia.pas.touch.n.get;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class showinfopemilihpru13 extends Activity implements B4AActivity {
	/**
	 * The live instance; the static subs reach views and the activity BA through it, and onPause
	 * sets it to null so queued callbacks for a paused instance can tell they are stale.
	 */
	public static showinfopemilihpru13 mostCurrent;
	/**
	 * Set by WaitForLayout once the root layout has a non-zero width; afterFirstLayout runs only
	 * after it flips.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create; true only for the first creation in this process and cleared
	 * right after that event is raised.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak handle to a paused, not-finishing instance, so the next onCreate can finish it and keep
     * a single instance alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Lazily cached answer to whether an activity_keypress sub exists; null means it has not been
     * asked yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	/**
	 * Flat record of one lookup result. Status_Carian is 1 once the result page yields an IC span
	 * and 0 otherwise; the Nama_* fields hold display text and the Kod_* fields the code split out
	 * of that text.
	 */
	public static class _dppru {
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
		 * Marks the record usable and blanks every field; _initinfodppru performs the same reset
		 * without touching IsInitialized.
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
			return BA.TypeToString(this, false);
		}
	}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * IC number sent as the txtIC form field of the POST.
 */
public static String _nokp = "";
/**
 * True once a lookup succeeded; _activity_resume re-runs the lookup only while it is false, so
 * returning to the screen afterwards reuses the stored record.
 */
public static boolean _isloaded = false;
/**
 * The current record, shared by the page parser, the text-box fill and the share text builders.
 */
public static _dppru _infodppru = null;
/**
 * Single HTTP client; its event prefix hc routes replies to _hc_responseerror and
 * _hc_responsesuccess.
 */
public static anywheresoftware.b4h.okhttp.OkHttpClientWrapper _hc1 = null;
/**
 * Form URL, read from the config database or replaced by the JSON settings.
 */
public static String _surl = "";
/**
 * _sviewstate and _seventvalidation hold the hidden page-state tokens that must accompany the
 * POST; _processremotedata2 refreshes and persists them.
 */
public static String _sviewstate = "";
public static String _seventvalidation = "";
/**
 * Keeps one request in flight: each request starter returns at once while it is true, and the
 * error handler, the stream-finish handler and _exitactivity clear it.
 */
public static boolean _isdownloading = false;
/**
 * Copies of the IC number and name, taken from the record on a successful lookup.
 */
public static String _nokpbaru = "";
public static String _nama = "";
/**
 * Row heights in pixels, set in _globals: label 20dip and text box 50dip; _theight is their sum
 * plus 5dip.
 */
public static float _lheight = 0f;
public static float _eheight = 0f;
public static float _theight = 0f;
/**
 * Records that the URL has already been replaced once, so a second 404 shows an error instead of
 * looping through the settings fetch again.
 */
public static boolean _urlchanged = false;
/**
 * Custom action bar holding the back and share actions, created in _globals and set up in
 * _showactionbar.
 */
public clsmyactionbar _ab = null;
/**
 * pnlbg sits below the 42dip action bar; pnlvoter1 fills it and hosts the scroll view whose inner
 * panel carries the field rows.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pnlbg = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlvoter1 = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scvvoter1 = null;
/**
 * The *1 text boxes display the record and are read back, trimmed, when the share and SMS text is
 * built.
 */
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
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public com.syvelia.pas.touch.n.get.main _main = null;
public com.syvelia.pas.touch.n.get.sendpushmessage _sendpushmessage = null;
public com.syvelia.pas.touch.n.get.showgcmactivity _showgcmactivity = null;
public com.syvelia.pas.touch.n.get.radioplayer1activity _radioplayer1activity = null;
/**
 * Among these module references, _modmyfunc supplies the null-to-string helper and the label and
 * text-row builders used below.
 */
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
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Published first so WaitForLayout and the static subs see this instance.
        mostCurrent = this;
        // The process-wide BA is built once; later creations reuse it and instead finish any
        // previous instance that is still alive.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.syvelia.pas.touch.n.get", "com.syvelia.pas.touch.n.get.showinfopemilihpru13");
            processBA.loadHtSubs(this.getClass());
            // Display density lets BALayout convert dip values to pixels.
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (showinfopemilihpru13).");
                p.finish();
            }
        }
        // Kept paused until afterFirstLayout raises activity_create and activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Window features must be requested before setContentView, which follows.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        // Clears the weak activity BA until afterFirstLayout creates the one for this instance.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        // Reset so WaitForLayout runs the first-layout path again for this instance.
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // WaitForLayout is posted with a 5 ms delay only when the starter helper returns true; the
        // helper also receives the runnable.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }
/**
 * Reflectively calls initializeProcessGlobals on the package's main class so that module's process
 * globals exist before this activity's globals run; any failure is rethrown wrapped in a
 * RuntimeException.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }

/**
 * Action bar dispatch: id 0 is the back icon added in _showactionbar and closes the screen, id 1
 * is the share icon; any other id does nothing.
 */
public static String  _ab_itemclicked(int _itemid) throws Exception{
switch (_itemid) {
case 0: {
_exitactivity();
 break; }
case 1: {
_shareinfo();
 break; }
}
;
return "";
}
/**
 * Views are rebuilt on every creation, but config loading, client setup and the first request
 * happen only on the first creation in the process, since the static state outlives the instance.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
_showactionbar();
_tabvoter();
if (_firsttime) { 
// Must run before _getremotedata2, because the GET uses _surl.
_loadconfig();
// Initialized before the first request so replies are raised under the hc prefix.
_hc1.Initialize("hc");
// Starts with the GET for fresh page tokens; its completion chains on to the POST.
_getremotedata2();
 };
return "";
}
/**
 * Back closes the screen through _exitactivity; returning false also lets HandleKeyDelayed finish
 * the activity on back.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
_exitactivity();
 };
return false;
}
/**
 * Nothing is saved on pause; the lookup state lives in static fields that outlive the instance.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// On the first run _getremotedata2 has already set _isdownloading, so the POST attempt here
// returns at once and the POST is issued later from the GET's completion. On a later resume with
// no loaded record, the URL-change flag and record are reset and the POST goes out with the stored
// tokens.
if (anywheresoftware.b4a.keywords.Common.Not(_isloaded)) { 
_urlchanged = anywheresoftware.b4a.keywords.Common.False;
// Initialize also sets IsInitialized, which _initinfodppru leaves alone.
_infodppru.Initialize();
_getremotedata1();
 };
// Field rows are rebuilt on each resume from the current record, so a resume after a successful
// lookup shows the stored values.
_tabvoter1layout();
return "";
}
/**
 * Plain-text summary for sharing, built from the visible text boxes rather than the record. With
 * Status_Carian not 1 it returns an empty string. The old IC, voting place, channel and serial
 * lines are added only when non-empty; for example an old IC of A1 gives "No. K/P: <new IC> / A1".
 */
public static String  _emailbody1() throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _msg = null;
String _nl = "";
_msg = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_nl = "";
// Chr(0x0a) is a line feed, used to end every line of the summary.
_nl = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0x0a)));
_msg.Initialize();
if (_infodppru.Status_Carian==1) { 
_msg.Append("No. K/P: ").Append(mostCurrent._txtnokpbaru1.getText().trim());
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._txtnokplama1.getText().trim().equals(""))) { 
_msg.Append(" / ").Append(mostCurrent._txtnokplama1.getText().trim());};
_msg.Append(_nl);
_msg.Append("Nama: ").Append(mostCurrent._txtnama1.getText().trim()).Append(_nl);
_msg.Append("Tarikh Lahir: ").Append(mostCurrent._txttarikhlahir1.getText().trim()).Append(_nl);
_msg.Append("Jantina: ").Append(mostCurrent._txtjantina1.getText().trim()).Append(_nl);
_msg.Append("Negeri: ").Append(mostCurrent._txtnegeri1.getText().trim()).Append(_nl);
_msg.Append("Parlimen: ").Append(mostCurrent._txtparlimen1.getText().trim()).Append(_nl);
_msg.Append("DUN: ").Append(mostCurrent._txtdun1.getText().trim()).Append(_nl);
_msg.Append("Daerah Mengundi: ").Append(mostCurrent._txtdm1.getText().trim()).Append(_nl);
_msg.Append("Lokaliti: ").Append(mostCurrent._txtlokaliti1.getText().trim()).Append(_nl);
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._txttm1.getText().trim().equals(""))) { 
_msg.Append("Tempat Mengundi: ").Append(mostCurrent._txttm1.getText().trim()).Append(_nl);};
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._txtsaluran1.getText().trim().equals(""))) { 
_msg.Append("Saluran: ").Append(mostCurrent._txtsaluran1.getText().trim()).Append(_nl);};
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._txtnosiri1.getText().trim().equals(""))) { 
_msg.Append("No. Siri: ").Append(mostCurrent._txtnosiri1.getText().trim()).Append(_nl);};
 };
return _msg.ToString();
}
/**
 * Same content as _emailbody1 as an HTML table, one row per field under a spanning heading row.
 * The closing body and html tags are appended even for a failed lookup, so the result is never
 * empty.
 */
public static String  _emailbody2() throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _msg = null;
String _nl = "";
_msg = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_nl = "";
_nl = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0x0a)));
_msg.Initialize();
if (_infodppru.Status_Carian==1) { 
_msg.Append("<!DOCTYPE html><html><body><table>").Append(_nl);
_msg.Append("<tr><td colspan=2>Maklumat Pemilih</td></tr>").Append(_nl);
_msg.Append("<tr><td>No. K/P</td><td>").Append(mostCurrent._txtnokpbaru1.getText().trim());
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._txtnokplama1.getText().trim().equals(""))) { 
_msg.Append(" / ").Append(mostCurrent._txtnokplama1.getText().trim());};
_msg.Append("</td></tr>").Append(_nl);
_msg.Append("<tr><td>Nama</td><td>").Append(mostCurrent._txtnama1.getText().trim()).Append("</td></tr>").Append(_nl);
_msg.Append("<tr><td>Tarikh Lahir</td><td>").Append(mostCurrent._txttarikhlahir1.getText().trim()).Append("</td></tr>").Append(_nl);
_msg.Append("<tr><td>Jantina</td><td>").Append(mostCurrent._txtjantina1.getText().trim()).Append("</td></tr>").Append(_nl);
_msg.Append("<tr><td>Negeri</td><td>").Append(mostCurrent._txtnegeri1.getText().trim()).Append("</td></tr>").Append(_nl);
_msg.Append("<tr><td>Parlimen</td><td>").Append(mostCurrent._txtparlimen1.getText().trim()).Append("</td></tr>").Append(_nl);
_msg.Append("<tr><td>DUN</td><td>").Append(mostCurrent._txtdun1.getText().trim()).Append("</td></tr>").Append(_nl);
_msg.Append("<tr><td>Daerah Mengundi</td><td>").Append(mostCurrent._txtdm1.getText().trim()).Append("</td></tr>").Append(_nl);
_msg.Append("<tr><td>Lokaliti</td><td>").Append(mostCurrent._txtlokaliti1.getText().trim()).Append("</td></tr>").Append(_nl);
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._txttm1.getText().trim().equals(""))) { 
_msg.Append("<tr><td>Tempat Mengundi</td><td>").Append(mostCurrent._txttm1.getText().trim()).Append("</td></tr>").Append(_nl);};
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._txtsaluran1.getText().trim().equals(""))) { 
_msg.Append("<tr><td>Saluran</td><td>").Append(mostCurrent._txtsaluran1.getText().trim()).Append("</td></tr>").Append(_nl);};
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._txtnosiri1.getText().trim().equals(""))) { 
_msg.Append("<tr><td>No. Siri</td><td>").Append(mostCurrent._txtnosiri1.getText().trim()).Append("</td></tr>").Append(_nl);};
 };
_msg.Append("</body></html>");
return _msg.ToString();
}
/**
 * Clears the static busy flag before finishing so a later instance can start requests.
 */
public static String  _exitactivity() throws Exception{
_isdownloading = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._activity.Finish();
return "";
}
/**
 * Shorter text variant: gender is left out, and the voting place replaces the locality when it is
 * present, otherwise the locality line is used. Empty when Status_Carian is not 1.
 */
public static String  _generatesms() throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _msg = null;
String _nl = "";
_msg = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_nl = "";
_nl = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0x0a)));
_msg.Initialize();
if (_infodppru.Status_Carian==1) { 
_msg.Append("Maklumat Pemilih:-").Append(_nl);
_msg.Append("No. K/P: ").Append(mostCurrent._txtnokpbaru1.getText().trim());
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._txtnokplama1.getText().trim().equals(""))) { 
_msg.Append(" / ").Append(mostCurrent._txtnokplama1.getText().trim());};
_msg.Append(_nl);
_msg.Append("Nama: ").Append(mostCurrent._txtnama1.getText().trim()).Append(_nl);
_msg.Append("Tarikh Lahir: ").Append(mostCurrent._txttarikhlahir1.getText().trim()).Append(_nl);
_msg.Append("Negeri: ").Append(mostCurrent._txtnegeri1.getText().trim()).Append(_nl);
_msg.Append("Parlimen: ").Append(mostCurrent._txtparlimen1.getText().trim()).Append(_nl);
_msg.Append("DUN: ").Append(mostCurrent._txtdun1.getText().trim()).Append(_nl);
_msg.Append("Daerah Mengundi: ").Append(mostCurrent._txtdm1.getText().trim()).Append(_nl);
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._txttm1.getText().trim().equals(""))) { 
_msg.Append("Tempat Mengundi: ").Append(mostCurrent._txttm1.getText().trim()).Append(_nl);
 }else {
_msg.Append("Lokaliti: ").Append(mostCurrent._txtlokaliti1.getText().trim()).Append(_nl);
 };
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._txtsaluran1.getText().trim().equals(""))) { 
_msg.Append("Saluran: ").Append(mostCurrent._txtsaluran1.getText().trim()).Append(_nl);};
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._txtnosiri1.getText().trim().equals(""))) { 
_msg.Append("No. Siri: ").Append(mostCurrent._txtnosiri1.getText().trim()).Append(_nl);};
 };
return _msg.ToString();
}
/**
 * POST lookup with task id 1, skipped while another request is running. It shows both the
 * action-bar spinner and a modal progress dialog; both are hidden again in _hc_responseerror or
 * _webdata_streamfinish.
 */
public static String  _getremotedata1() throws Exception{
byte[] _postdata = null;
anywheresoftware.b4a.objects.StringUtils _su = null;
anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpRequest _req = null;
if (anywheresoftware.b4a.keywords.Common.Not(_isdownloading)) { 
mostCurrent._ab._showprogressbar();
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Sedang menyemak ..."));
_isdownloading = anywheresoftware.b4a.keywords.Common.True;
_su = new anywheresoftware.b4a.objects.StringUtils();
_req = new anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpRequest();
// Form post carrying the saved page state and the IC number to look up
_postdata = ("__EVENTTARGET=&__EVENTARGUMENT=&__VIEWSTATE="+_su.EncodeUrl(_sviewstate,"UTF8")+"&__EVENTVALIDATION="+_su.EncodeUrl(_seventvalidation,"UTF8")+"&txtIC="+_nokp+"&Semak=SEMAK").getBytes("UTF8");
// The body is sent as the prepared UTF-8 bytes, with a 30 000 ms timeout.
_req.InitializePost2(_surl,_postdata);
_req.setTimeout((int) (30000));
// Task id 1 comes back as _taskid in the response handlers and selects spr1.txt and the
// result-page parser.
_hc1.Execute(processBA, _req, (int) (1));
 };
return "";
}
/**
 * GET of the form page with task id 2, to read fresh page tokens. The busy flag is set before
 * progress is shown, under the same single-flight guard as the POST.
 */
public static String  _getremotedata2() throws Exception{
anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpRequest _req = null;
if (anywheresoftware.b4a.keywords.Common.Not(_isdownloading)) { 
_isdownloading = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._ab._showprogressbar();
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Sedang mengesan konfigurasi web ..."));
_req = new anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpRequest();
_req.InitializeGet(_surl);
_req.setTimeout((int) (30000));
_hc1.Execute(processBA, _req, (int) (2));
 };
return "";
}
// Returns the quoted value attribute that follows the given marker in the line, or "" if absent
public static String  _getremoteinputdata2(String _bentukawal,String _strcontent) throws Exception{
int _nmula = 0;
int _nakhir = 0;
String _s1 = "";
String _s2 = "";
String _ontag = "";
_ontag = "";
_s1 = "";
_s2 = "";
_nmula = (int) (0);
_nakhir = (int) (0);
_ontag = "";
// The search is case-insensitive because both strings are upper-cased, and the index is then used
// on the original line. Worked example: for id="__VIEWSTATE" value="abc" /> the text after VALUE
// is ="abc" />; its first character, the equals sign, is dropped, everything up to one character
// before /> is kept, giving "abc" after trimming, and the outer quotes are removed to return abc.
_nmula = _strcontent.toUpperCase().indexOf(_bentukawal.toUpperCase());
if (_nmula>=0) { 
// _ontag is empty, so the slice starts at the marker itself.
_s1 = _strcontent.substring((int) (_nmula+_ontag.length()));
_nakhir = _s1.toUpperCase().indexOf("VALUE");
// A marker with no later VALUE on the same line returns the empty string, just like a missing
// marker.
if (_nakhir>=0) { 
_s1 = _s1.substring((int) (_nakhir+"VALUE".length())).trim().substring((int) (1)).trim();
// Expects the tag to close with /> on the same line after the value.
_s2 = _s1.substring((int) (0),(int) (_s1.indexOf("/>")-1)).trim();
return _s2.substring((int) (1),(int) (_s2.length()-1));
 };
 }else {
return "";
 };
return "";
}
/**
 * Fetches the JSON settings with task id 3 and a 10 000 ms timeout; reached from the first 404.
 * The client is initialized again with the same hc prefix before use.
 */
public static String  _geturlsettings() throws Exception{
anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpRequest _req = null;
if (anywheresoftware.b4a.keywords.Common.Not(_isdownloading)) { 
_isdownloading = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._ab._showprogressbar();
_req = new anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpRequest();
_req.InitializeGet("https://settings.example/TnG/settings/spr/spr.json");
_req.setTimeout((int) (10000));
_hc1.Initialize("hc");
_hc1.Execute(processBA, _req, (int) (3));
 };
return "";
}
/**
 * Per-instance view objects are recreated on each creation; raised through initializeGlobals
 * before activity_create. DipToCurrent scales dip to pixels, so at density 2 _lheight is 40,
 * _eheight 100 and _theight 40+100+10 = 150.
 */
public static String  _globals() throws Exception{
mostCurrent._ab = new com.syvelia.pas.touch.n.get.clsmyactionbar();
mostCurrent._pnlbg = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlvoter1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._scvvoter1 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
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
_lheight = (float) (0);
_lheight = (float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_eheight = (float) (0);
_eheight = (float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_theight = (float) (0);
_theight = (float) (_lheight+_eheight+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
// Resetting it here lets each new instance try the settings fetch once.
_urlchanged = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Shared error path for all three tasks: it clears the busy flag and both progress indicators
 * before choosing a reaction by status code.
 */
public static String  _hc_responseerror(anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpResponse _response,String _reason,int _statuscode,int _taskid) throws Exception{
_isdownloading = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._ab._hideprogressbar();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
// A 500 on the POST is handled by re-fetching the form tokens, which leads to a new POST if they
// parse; a 500 on any other task is shown and closes the screen.
if (_statuscode==500) { 
if (_taskid==1) { 
_getremotedata2();
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(_reason+", StatusCode: "+BA.NumberToString(_statuscode)),BA.ObjectToCharSequence(" E r r o r"),"OK","","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/others/failed.png").getObject(),mostCurrent.activityBA);
mostCurrent._activity.Finish();
 };
 }else if(_statuscode==404) { 
if (anywheresoftware.b4a.keywords.Common.Not(_urlchanged)) { 
_urlchanged = anywheresoftware.b4a.keywords.Common.True;
_geturlsettings();
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(_reason+", StatusCode: "+BA.NumberToString(_statuscode)),BA.ObjectToCharSequence(" E r r o r"),"OK","","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/others/failed.png").getObject(),mostCurrent.activityBA);
mostCurrent._activity.Finish();
 };
 }else {
// Any other status shows the reason and code with a hint about the remote page or the network
// connection, then closes.
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(_reason+", StatusCode: "+BA.NumberToString(_statuscode)+"\n\nMungkin Laman Semakan Pemilih SPR bermasalah @ masalah koneksi internet!"),BA.ObjectToCharSequence(" E r r o r"),"OK","","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/others/failed.png").getObject(),mostCurrent.activityBA);
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * Streams each successful body to a cache file chosen by task id: 1 to spr1.txt, 2 to spr2.txt, 3
 * to spr.json. The webdata prefix routes completion to _webdata_streamfinish with the same task
 * id, and the True argument has the output stream closed when done.
 */
public static String  _hc_responsesuccess(anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpResponse _response,int _taskid) throws Exception{
String _filename = "";
_filename = "";
if (_taskid==1) { 
_filename = "spr1.txt";};
if (_taskid==2) { 
_filename = "spr2.txt";};
if (_taskid==3) { 
_filename = "spr.json";};
// OpenOutput with append set to false replaces any earlier file of the same name.
_response.GetAsynchronously(processBA,"webdata",anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),_filename,anywheresoftware.b4a.keywords.Common.False).getObject(),anywheresoftware.b4a.keywords.Common.True,_taskid);
return "";
}
/**
 * Blanks the record before parsing so fields absent from the new page do not keep values from an
 * earlier lookup; IsInitialized keeps its value.
 */
public static String  _initinfodppru() throws Exception{
_infodppru.Status_Carian = (int) (0);
_infodppru.NoKP_Baru = "";
_infodppru.NoKP_Lama = "";
_infodppru.Nama = "";
_infodppru.Tahun_Lahir = "";
_infodppru.Tarikh_Lahir = "";
_infodppru.Jantina = "";
_infodppru.Kod_Lokaliti = "";
_infodppru.Nama_Lokaliti = "";
_infodppru.Kod_DM = "";
_infodppru.Nama_DM = "";
_infodppru.Kod_DUN = "";
_infodppru.Nama_DUN = "";
_infodppru.Kod_Parlimen = "";
_infodppru.Nama_Parlimen = "";
_infodppru.Kod_Negeri = "";
_infodppru.Nama_Negeri = "";
_infodppru.Tempat_Mengundi = "";
_infodppru.Saluran = "";
_infodppru.No_Siri = "";
_infodppru.Masa_Mengundi_Mula = "";
_infodppru.Masa_Mengundi_Tamat = "";
return "";
}
/**
 * Reads the URL and the two page tokens from the first row of table SPR_Cfg in syscfg.dat, turning
 * null columns into strings through _null2string. If the database cannot be opened it shows an
 * error and finishes; an empty table leaves the three values as they were.
 */
public static String  _loadconfig() throws Exception{
anywheresoftware.b4a.sql.SQL _sql = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
_sql = new anywheresoftware.b4a.sql.SQL();
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"syscfg.dat",anywheresoftware.b4a.keywords.Common.True);
if (anywheresoftware.b4a.keywords.Common.Not(_sql.IsInitialized())) { 
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Cannot read configuration file!"),BA.ObjectToCharSequence(" E r r o r"),"OK","","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/others/failed.png").getObject(),mostCurrent.activityBA);
mostCurrent._activity.Finish();
return "";
 };
_cur.setObject(_sql.ExecQuery("SELECT * FROM SPR_Cfg"));
if (_cur.getRowCount()>0) { 
_cur.setPosition((int) (0));
_surl = mostCurrent._modmyfunc._null2string(mostCurrent.activityBA,_cur.GetString("DPPRU_URL"));
_sviewstate = mostCurrent._modmyfunc._null2string(mostCurrent.activityBA,_cur.GetString("DPPRU_ViewState"));
_seventvalidation = mostCurrent._modmyfunc._null2string(mostCurrent.activityBA,_cur.GetString("DPPRU_EventValidation"));
 };
_cur.Close();
_sql.Close();
return "";
}
/**
 * Menu route to the same share action as action id 1.
 */
public static String  _mnushare_click() throws Exception{
_shareinfo();
return "";
}
/**
 * Maps a state name to a two-digit code by case-sensitive substring match, tested in this fixed
 * order with the first hit winning; for example SELANGOR gives 10. A name containing none of the
 * keys gives 99.
 */
public static String  _negeri2kod(String _ngn) throws Exception{
if (_ngn.indexOf("JOHOR")>=0) { 
return "01";};
if (_ngn.indexOf("KEDAH")>=0) { 
return "02";};
if (_ngn.indexOf("KELANTAN")>=0) { 
return "03";};
if (_ngn.indexOf("MELAKA")>=0) { 
return "04";};
if (_ngn.indexOf("NEGERI SEMBILAN")>=0) { 
return "05";};
if (_ngn.indexOf("PAHANG")>=0) { 
return "06";};
if (_ngn.indexOf("PULAU PINANG")>=0) { 
return "07";};
if (_ngn.indexOf("PERAK")>=0) { 
return "08";};
if (_ngn.indexOf("PERLIS")>=0) { 
return "09";};
if (_ngn.indexOf("SELANGOR")>=0) { 
return "10";};
if (_ngn.indexOf("TERENGGANU")>=0) { 
return "11";};
if (_ngn.indexOf("SABAH")>=0) { 
return "12";};
if (_ngn.indexOf("SARAWAK")>=0) { 
return "13";};
if (_ngn.indexOf("KUALA LUMPUR")>=0) { 
return "14";};
if (_ngn.indexOf("LABUAN")>=0) { 
return "15";};
if (_ngn.indexOf("PUTRAJAYA")>=0) { 
return "16";};
return "99";
}
/**
 * Process-wide state, set once per process: the empty record object, the HTTP client, and cleared
 * tokens and flags.
 */
public static String  _process_globals() throws Exception{
_nokp = "";
_isloaded = false;
_infodppru = new _dppru();
_hc1 = new anywheresoftware.b4h.okhttp.OkHttpClientWrapper();
_surl = "";
_sviewstate = "";
_seventvalidation = "";
_isdownloading = false;
return "";
}
// Reads the voter details out of the saved result page, one span per field
public static String  _processremotedata1() throws Exception{
anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _tr1 = null;
String[] _s1 = null;
int _i = 0;
String _s2 = "";
long _pos1 = 0L;
long _pos2 = 0L;
long _pos3 = 0L;
String _jantina = "";
_tr1 = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
_s1 = new String[(int) (0)];
java.util.Arrays.fill(_s1,"");
_i = 0;
_s2 = "";
_pos1 = 0L;
_pos2 = 0L;
_pos3 = 0L;
_jantina = "";
_tr1.Initialize2((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),"spr1.txt").getObject()),"UTF8");
_s2 = "";
_s2 = _tr1.ReadAll();
_tr1.Close();
_pos1 = 0L;
_pos2 = 0L;
_pos3 = 0L;
// The page is split on line feeds and every line is searched for every marker, so each field takes
// its value from the last line that carries its span.
_s1 = Regex.Split("\n",_s2);
{
final int step3 = 1;
final int limit3 = (int) (_s1.length-1);
_i = (int) (0) ;
for (;(step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3) ;_i = ((int)(0 + _i + step3))  ) {
// _pos1 is the marker length, the offset from the match to the value. For LabelIC the marker <span
// id="LabelIC"> is 19 characters, so on a line of two spaces then <span id="LabelIC">X</span> the
// match is at 2, the value starts at 21, the closing tag is at 22, and the value is X.
_pos1 = ("<span id="+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+"LabelIC"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+">").length();
_pos2 = (long) (_s1[_i].indexOf("<span id="+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+"LabelIC"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+">"));
// Finding the IC span is what marks the lookup as found; the other spans only fill fields.
if (_pos2>0) { 
_infodppru.Status_Carian = (int) (1);
// The closing tag is searched from the match, so the first </span> after this marker ends the
// value.
_pos3 = (long) (_s1[_i].indexOf("</span>",(int) (_pos2)));
_infodppru.NoKP_Baru = _s1[_i].substring((int) (_pos2+_pos1),(int) (_pos3));
 };
_pos1 = ("<span id="+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+"LabelIClama"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+">").length();
_pos2 = (long) (_s1[_i].indexOf("<span id="+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+"LabelIClama"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+">"));
if (_pos2>0) { 
_pos3 = (long) (_s1[_i].indexOf("</span>",(int) (_pos2)));
_infodppru.NoKP_Lama = _s1[_i].substring((int) (_pos2+_pos1),(int) (_pos3));
 };
_pos1 = ("<span id="+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+"Labelnama"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+">").length();
_pos2 = (long) (_s1[_i].indexOf("<span id="+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+"Labelnama"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+">"));
if (_pos2>0) { 
_pos3 = (long) (_s1[_i].indexOf("</span>",(int) (_pos2)));
_infodppru.Nama = _s1[_i].substring((int) (_pos2+_pos1),(int) (_pos3));
 };
_pos1 = ("<span id="+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+"LabelTlahir"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+">").length();
_pos2 = (long) (_s1[_i].indexOf("<span id="+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+"LabelTlahir"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+">"));
if (_pos2>0) { 
_pos3 = (long) (_s1[_i].indexOf("</span>",(int) (_pos2)));
_infodppru.Tarikh_Lahir = _s1[_i].substring((int) (_pos2+_pos1),(int) (_pos3));
 };
_pos1 = ("<span id="+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+"Labeljantina"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+">").length();
_pos2 = (long) (_s1[_i].indexOf("<span id="+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+"Labeljantina"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+">"));
if (_pos2>0) { 
_pos3 = (long) (_s1[_i].indexOf("</span>",(int) (_pos2)));
_jantina = "";
_jantina = _s1[_i].substring((int) (_pos2+_pos1),(int) (_pos3));
// The single-letter codes L and P are expanded; any other value is kept as found, trimmed.
_jantina = _jantina.trim();
if (_jantina.equals("L")) { 
_infodppru.Jantina = "LELAKI";
 }else if(_jantina.equals("P")) { 
_infodppru.Jantina = "PEREMPUAN";
 }else {
_infodppru.Jantina = _jantina;
 };
 };
_pos1 = ("<span id="+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+"Labellokaliti"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+">").length();
_pos2 = (long) (_s1[_i].indexOf("<span id="+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+"Labellokaliti"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+">"));
if (_pos2>0) { 
_pos3 = (long) (_s1[_i].indexOf("</span>",(int) (_pos2)));
// The raw text is cut to what follows its last slash, then _stripdesc splits off the code before
// the first dash into Kod_Lokaliti.
_infodppru.Nama_Lokaliti = _stripunusedcode(_s1[_i].substring((int) (_pos2+_pos1),(int) (_pos3)));
_infodppru.Kod_Lokaliti = _stripdesc(_infodppru.Nama_Lokaliti);
 };
_pos1 = ("<span id="+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+"Labeldm"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+">").length();
_pos2 = (long) (_s1[_i].indexOf("<span id="+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+"Labeldm"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+">"));
if (_pos2>0) { 
_pos3 = (long) (_s1[_i].indexOf("</span>",(int) (_pos2)));
// Same split as the locality: the name is what follows the last slash, and the code is taken from
// before the dash.
_infodppru.Nama_DM = _stripunusedcode(_s1[_i].substring((int) (_pos2+_pos1),(int) (_pos3)));
_infodppru.Kod_DM = _stripdesc(_infodppru.Nama_DM);
 };
_pos1 = ("<span id="+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+"Labeldun"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+">").length();
_pos2 = (long) (_s1[_i].indexOf("<span id="+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+"Labeldun"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+">"));
if (_pos2>0) { 
_pos3 = (long) (_s1[_i].indexOf("</span>",(int) (_pos2)));
_infodppru.Nama_DUN = _stripunusedcode(_s1[_i].substring((int) (_pos2+_pos1),(int) (_pos3)));
_infodppru.Kod_DUN = _stripdesc(_infodppru.Nama_DUN);
 };
_pos1 = ("<span id="+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+"Labelpar"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+">").length();
_pos2 = (long) (_s1[_i].indexOf("<span id="+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+"Labelpar"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+">"));
if (_pos2>0) { 
_pos3 = (long) (_s1[_i].indexOf("</span>",(int) (_pos2)));
_infodppru.Nama_Parlimen = _stripunusedcode(_s1[_i].substring((int) (_pos2+_pos1),(int) (_pos3)));
_infodppru.Kod_Parlimen = _stripdesc(_infodppru.Nama_Parlimen);
 };
_pos1 = ("<span id="+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+"Labelnegeri"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+">").length();
_pos2 = (long) (_s1[_i].indexOf("<span id="+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+"Labelnegeri"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+">"));
if (_pos2>0) { 
_pos3 = (long) (_s1[_i].indexOf("</span>",(int) (_pos2)));
_infodppru.Nama_Negeri = _stripunusedcode(_s1[_i].substring((int) (_pos2+_pos1),(int) (_pos3)));
// The state code is looked up from the bare name first; only then is the name prefixed, so
// SELANGOR becomes "10 - SELANGOR".
_infodppru.Kod_Negeri = _negeri2kod(_infodppru.Nama_Negeri);
_infodppru.Nama_Negeri = _infodppru.Kod_Negeri+" - "+_infodppru.Nama_Negeri;
 };
_pos1 = ("<span id="+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+"Labelpusatmengundi"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+">").length();
_pos2 = (long) (_s1[_i].indexOf("<span id="+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+"Labelpusatmengundi"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+">"));
if (_pos2>0) { 
_pos3 = (long) (_s1[_i].indexOf("</span>",(int) (_pos2)));
// Voting place, channel, times and serial are stored exactly as found, without the slash or dash
// handling.
_infodppru.Tempat_Mengundi = _s1[_i].substring((int) (_pos2+_pos1),(int) (_pos3));
 };
_pos1 = ("<span id="+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+"Labelsaluran"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+">").length();
_pos2 = (long) (_s1[_i].indexOf("<span id="+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+"Labelsaluran"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+">"));
if (_pos2>0) { 
_pos3 = (long) (_s1[_i].indexOf("</span>",(int) (_pos2)));
_infodppru.Saluran = _s1[_i].substring((int) (_pos2+_pos1),(int) (_pos3));
 };
_pos1 = ("<span id="+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+"Labelmasastart"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+">").length();
_pos2 = (long) (_s1[_i].indexOf("<span id="+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+"Labelmasastart"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+">"));
if (_pos2>0) { 
_pos3 = (long) (_s1[_i].indexOf("</span>",(int) (_pos2)));
_infodppru.Masa_Mengundi_Mula = _s1[_i].substring((int) (_pos2+_pos1),(int) (_pos3));
 };
_pos1 = ("<span id="+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+"Labelmasaend"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+">").length();
_pos2 = (long) (_s1[_i].indexOf("<span id="+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+"Labelmasaend"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+">"));
if (_pos2>0) { 
_pos3 = (long) (_s1[_i].indexOf("</span>",(int) (_pos2)));
_infodppru.Masa_Mengundi_Tamat = _s1[_i].substring((int) (_pos2+_pos1),(int) (_pos3));
 };
_pos1 = ("<span id="+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+"Labelno"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+">").length();
_pos2 = (long) (_s1[_i].indexOf("<span id="+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+"Labelno"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+">"));
if (_pos2>0) { 
_pos3 = (long) (_s1[_i].indexOf("</span>",(int) (_pos2)));
_infodppru.No_Siri = _s1[_i].substring((int) (_pos2+_pos1),(int) (_pos3));
 };
 }
};
return "";
}
/**
 * Scans the saved form page for the __VIEWSTATE and __EVENTVALIDATION hidden inputs, keeping the
 * last non-empty value found on any line. It returns false and leaves the stored tokens unchanged
 * if either is missing; otherwise it stores both, writes them to the config database and returns
 * true, which lets _webdata_streamfinish go on to the POST.
 */
public static boolean  _processremotedata2() throws Exception{
anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _tr1 = null;
String[] _s1 = null;
String _s2 = "";
String _viewstate = "";
String _eventvalidation = "";
int _i = 0;
String _s3 = "";
String _s4 = "";
_tr1 = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
_s1 = new String[(int) (0)];
java.util.Arrays.fill(_s1,"");
_s2 = "";
_viewstate = "";
_eventvalidation = "";
_i = 0;
_s3 = "";
_s4 = "";
_tr1.Initialize2((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),"spr2.txt").getObject()),"UTF8");
_s2 = "";
_viewstate = "";
_eventvalidation = "";
_s3 = "";
_s4 = "";
_s2 = _tr1.ReadAll();
_tr1.Close();
_s1 = Regex.Split("\n",_s2);
{
final int step6 = 1;
final int limit6 = (int) (_s1.length-1);
_i = (int) (0) ;
for (;(step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6) ;_i = ((int)(0 + _i + step6))  ) {
// The marker includes the closing quote, so an id such as "__VIEWSTATEGENERATOR" does not match
// it.
_s3 = _getremoteinputdata2("id="+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+"__VIEWSTATE"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34))),_s1[_i]);
if (anywheresoftware.b4a.keywords.Common.Not(_s3.equals(""))) { 
_viewstate = _s3;};
_s4 = _getremoteinputdata2("id="+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+"__EVENTVALIDATION"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34))),_s1[_i]);
if (anywheresoftware.b4a.keywords.Common.Not(_s4.equals(""))) { 
_eventvalidation = _s4;};
 }
};
if (_viewstate.equals("") || _eventvalidation.equals("")) { 
return false;
 }else {
_sviewstate = _viewstate;
_seventvalidation = _eventvalidation;
_savenewconfig();
return true;
 }
}
/**
 * Parses spr.json from the cache: the url of the first element of the dppru array becomes _surl,
 * and it is written back to every row of SPR_Cfg so later runs start with it.
 */
public static String  _readurlsettings() throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _jmap = null;
anywheresoftware.b4a.objects.collections.List _jlist = null;
anywheresoftware.b4a.objects.collections.Map _jmap1 = null;
anywheresoftware.b4a.sql.SQL _sql = null;
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),"spr.json"));
_jmap = new anywheresoftware.b4a.objects.collections.Map();
_jlist = new anywheresoftware.b4a.objects.collections.List();
_jmap1 = new anywheresoftware.b4a.objects.collections.Map();
_jmap = _parser.NextObject();
_jlist.setObject((java.util.List) (_jmap.Get((Object)("dppru"))));
_jmap1.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_jlist.Get((int) (0))));
_surl = BA.ObjectToString(_jmap1.Get((Object)("url")));
// Keeps later 404s from starting another settings fetch.
_urlchanged = anywheresoftware.b4a.keywords.Common.True;
_sql = new anywheresoftware.b4a.sql.SQL();
_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"syscfg.dat",anywheresoftware.b4a.keywords.Common.True);
if (_sql.IsInitialized()) { 
_sql.ExecNonQuery2("UPDATE SPR_Cfg SET DPPRU_URL=?",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{_surl}));
_sql.Close();
 };
return "";
}
/**
 * Persists the current tokens to every row of SPR_Cfg; a database that fails to open is skipped
 * without a message. It returns false in every case, and its caller does not use the result.
 */
public static boolean  _savenewconfig() throws Exception{
anywheresoftware.b4a.sql.SQL _sql = null;
_sql = new anywheresoftware.b4a.sql.SQL();
_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"syscfg.dat",anywheresoftware.b4a.keywords.Common.True);
if (_sql.IsInitialized()) { 
_sql.ExecNonQuery2("UPDATE SPR_Cfg SET DPPRU_ViewState=?, DPPRU_EventValidation=?",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{_sviewstate,_seventvalidation}));
_sql.Close();
 };
return false;
}
/**
 * Shares the plain-text summary, prefixed by a line feed, through an app chooser with a fixed
 * subject.
 */
public static String  _shareinfo() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _shareit = null;
String _strbody = "";
_shareit = new anywheresoftware.b4a.objects.IntentWrapper();
_strbody = "";
_strbody = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0x0a)))+_emailbody1();
_shareit.Initialize(_shareit.ACTION_SEND,"");
_shareit.SetType("text/plain");
_shareit.PutExtra("android.intent.extra.SUBJECT","Maklumat Pemilih");
_shareit.PutExtra("android.intent.extra.TEXT",(Object)(_strbody));
_shareit.WrapAsIntentChooser("Select Application");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_shareit.getObject()));
return "";
}
/**
 * Sets up the action bar with a title, home action id 0 with the back icon and action id 1 with
 * the share icon; clicks come back under the AB prefix to _ab_itemclicked.
 */
public static String  _showactionbar() throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _ic3 = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _ic4 = null;
_ic3 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_ic4 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_ic3.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action2/ic_action_share.png").getObject()));
_ic4.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action2/ic_action_back.png").getObject()));
// The bar is 42dip high, matching the top offset of the background panel in _tabvoter.
mostCurrent._ab._initialize(mostCurrent.activityBA,mostCurrent._activity,getObject(),"AB",(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42)));
mostCurrent._ab._settitle("Maklumat Pemilih PRU13");
mostCurrent._ab._addhomeaction((int) (0),_ic4);
mostCurrent._ab._addaction((int) (1),_ic3);
return "";
}
/**
 * Returns the text after the first dash, trimmed, or the whole text trimmed when no dash follows
 * the first character; for example "12 - FOO" gives "FOO".
 */
public static String  _stripcode(String _bentukasal) throws Exception{
int _n = 0;
_n = (int) (0);
_n = _bentukasal.indexOf("-");
if (_n>0) { 
return _bentukasal.substring((int) (_n+1)).trim();
 }else {
return _bentukasal.trim();
 }
}
/**
 * Returns the code before the first dash. The slice stops one character before the dash so the
 * space is dropped: in "12 - FOO" the dash is at 3, the slice covers 0 to 2, and the result is
 * "12". No dash, or a dash at index 0, gives an empty string.
 */
public static String  _stripdesc(String _bentukasal) throws Exception{
int _n = 0;
_n = 0;
_n = _bentukasal.indexOf("-");
if (_n>0) { 
return _bentukasal.substring((int) (0),(int) (_n-1)).trim();};
return "";
}
/**
 * Keeps only what follows the last slash, trimmed; for example "X / 12 - FOO" gives "12 - FOO".
 * Text with no slash past index 0 is returned unchanged and untrimmed.
 */
public static String  _stripunusedcode(String _bentukasal) throws Exception{
int _n = 0;
_n = 0;
_n = _bentukasal.lastIndexOf("/");
if (_n>0) { 
return _bentukasal.substring((int) (_n+1)).trim();
 }else {
return _bentukasal;
 }
}
/**
 * Builds the fixed containers: a dark green background panel, a full-size inner panel inside it,
 * and a scroll view as tall as the background.
 */
public static String  _tabvoter() throws Exception{
mostCurrent._pnlbg.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnlbg.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (96),(int) (0)));
// Top is 42dip to clear the action bar; height is the full screen height minus those 42dip.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlbg.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42))));
mostCurrent._pnlvoter1.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnlbg.AddView((android.view.View)(mostCurrent._pnlvoter1.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),mostCurrent._pnlbg.getHeight());
mostCurrent._scvvoter1.Initialize2(mostCurrent.activityBA,mostCurrent._pnlbg.getHeight(),"scvVoter1");
mostCurrent._pnlvoter1.AddView((android.view.View)(mostCurrent._scvvoter1.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),mostCurrent._pnlbg.getHeight());
mostCurrent._pnlvoter1.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _tabvoter1data() throws Exception{
mostCurrent._txtnokpbaru1.setText(BA.ObjectToCharSequence(_infodppru.NoKP_Baru));
mostCurrent._txtnokplama1.setText(BA.ObjectToCharSequence(_infodppru.NoKP_Lama));
mostCurrent._txtnama1.setText(BA.ObjectToCharSequence(_infodppru.Nama));
mostCurrent._txttarikhlahir1.setText(BA.ObjectToCharSequence(_infodppru.Tarikh_Lahir));
mostCurrent._txtjantina1.setText(BA.ObjectToCharSequence(_infodppru.Jantina));
mostCurrent._txtnegeri1.setText(BA.ObjectToCharSequence(_infodppru.Nama_Negeri));
mostCurrent._txtparlimen1.setText(BA.ObjectToCharSequence(_infodppru.Nama_Parlimen));
mostCurrent._txtdun1.setText(BA.ObjectToCharSequence(_infodppru.Nama_DUN));
mostCurrent._txtdm1.setText(BA.ObjectToCharSequence(_infodppru.Nama_DM));
mostCurrent._txtlokaliti1.setText(BA.ObjectToCharSequence(_infodppru.Nama_Lokaliti));
mostCurrent._txttm1.setText(BA.ObjectToCharSequence(_infodppru.Tempat_Mengundi));
mostCurrent._txtsaluran1.setText(BA.ObjectToCharSequence(_infodppru.Saluran));
mostCurrent._txtnosiri1.setText(BA.ObjectToCharSequence(_infodppru.No_Siri));
return "";
}
/**
 * Rebuilds the scroll view and its 13 label/text rows from _infodppru, stacking them with a
 * running y offset _n. At density 1 the first label sits at 5 and its box at 5+20+1 = 26; if the
 * box step returns 50, the next label sits at 26+50+5 = 81. After the last row 30dip of padding
 * sets the inner panel height so the whole column scrolls.
 */
public static String  _tabvoter1layout() throws Exception{
int _n = 0;
int _nj = 0;
ConcreteViewWrapper _cv = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
// A fresh scroll view is created and added to pnlvoter1 on each call.
mostCurrent._scvvoter1.Initialize2(mostCurrent.activityBA,mostCurrent._pnlbg.getHeight(),"scvVoter1");
mostCurrent._pnlvoter1.AddView((android.view.View)(mostCurrent._scvvoter1.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),mostCurrent._pnlbg.getHeight());
mostCurrent._pnlvoter1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._scvvoter1.setScrollPosition((int) (0));
mostCurrent._scvvoter1.getPanel().setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (96),(int) (0)));
_n = (int) (0);
_nj = (int) (0);
// One label wrapper is passed to every _addinputlabel2 call.
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_n = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5));
// Each field is a label followed by a read-only text box, stacked downwards
mostCurrent._modmyfunc._addinputlabel2(mostCurrent.activityBA,mostCurrent._scvvoter1.getPanel(),_lbl,"No. K/P Baru",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_n,(int) (mostCurrent._scvvoter1.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),(int) (_lheight));
_n = (int) (_n+_lheight+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
// _nj, the value returned by _addinputtext1, is added to the offset, so row spacing follows what
// that helper reports rather than the fixed _eheight.
_nj = mostCurrent._modmyfunc._addinputtext1(mostCurrent.activityBA,mostCurrent._scvvoter1.getPanel(),"edtText1",mostCurrent._txtnokpbaru1,_infodppru.NoKP_Baru,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_n,(int) (mostCurrent._scvvoter1.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (_eheight));
_n = (int) (_n+_nj+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._modmyfunc._addinputlabel2(mostCurrent.activityBA,mostCurrent._scvvoter1.getPanel(),_lbl,"Nama",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_n,(int) (mostCurrent._scvvoter1.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),(int) (_lheight));
_n = (int) (_n+_lheight+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_nj = mostCurrent._modmyfunc._addinputtext1(mostCurrent.activityBA,mostCurrent._scvvoter1.getPanel(),"edtText1",mostCurrent._txtnama1,_infodppru.Nama,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_n,(int) (mostCurrent._scvvoter1.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (_eheight));
_n = (int) (_n+_nj+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._modmyfunc._addinputlabel2(mostCurrent.activityBA,mostCurrent._scvvoter1.getPanel(),_lbl,"No. K/P Lama",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_n,(int) (mostCurrent._scvvoter1.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),(int) (_lheight));
_n = (int) (_n+_lheight+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_nj = mostCurrent._modmyfunc._addinputtext1(mostCurrent.activityBA,mostCurrent._scvvoter1.getPanel(),"edtText1",mostCurrent._txtnokplama1,_infodppru.NoKP_Lama,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_n,(int) (mostCurrent._scvvoter1.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (_eheight));
_n = (int) (_n+_nj+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._modmyfunc._addinputlabel2(mostCurrent.activityBA,mostCurrent._scvvoter1.getPanel(),_lbl,"Tarikh Lahir",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_n,(int) (mostCurrent._scvvoter1.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),(int) (_lheight));
_n = (int) (_n+_lheight+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_nj = mostCurrent._modmyfunc._addinputtext1(mostCurrent.activityBA,mostCurrent._scvvoter1.getPanel(),"edtText1",mostCurrent._txttarikhlahir1,_infodppru.Tarikh_Lahir,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_n,(int) (mostCurrent._scvvoter1.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (_eheight));
_n = (int) (_n+_nj+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._modmyfunc._addinputlabel2(mostCurrent.activityBA,mostCurrent._scvvoter1.getPanel(),_lbl,"Jantina",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_n,(int) (mostCurrent._scvvoter1.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),(int) (_lheight));
_n = (int) (_n+_lheight+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_nj = mostCurrent._modmyfunc._addinputtext1(mostCurrent.activityBA,mostCurrent._scvvoter1.getPanel(),"edtText1",mostCurrent._txtjantina1,_infodppru.Jantina,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_n,(int) (mostCurrent._scvvoter1.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (_eheight));
_n = (int) (_n+_nj+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._modmyfunc._addinputlabel2(mostCurrent.activityBA,mostCurrent._scvvoter1.getPanel(),_lbl,"Negeri",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_n,(int) (mostCurrent._scvvoter1.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),(int) (_lheight));
_n = (int) (_n+_lheight+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_nj = mostCurrent._modmyfunc._addinputtext1(mostCurrent.activityBA,mostCurrent._scvvoter1.getPanel(),"edtText1",mostCurrent._txtnegeri1,_infodppru.Nama_Negeri,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_n,(int) (mostCurrent._scvvoter1.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (_eheight));
_n = (int) (_n+_nj+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._modmyfunc._addinputlabel2(mostCurrent.activityBA,mostCurrent._scvvoter1.getPanel(),_lbl,"Parlimen",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_n,(int) (mostCurrent._scvvoter1.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),(int) (_lheight));
_n = (int) (_n+_lheight+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_nj = mostCurrent._modmyfunc._addinputtext1(mostCurrent.activityBA,mostCurrent._scvvoter1.getPanel(),"edtText1",mostCurrent._txtparlimen1,_infodppru.Nama_Parlimen,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_n,(int) (mostCurrent._scvvoter1.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (_eheight));
_n = (int) (_n+_nj+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._modmyfunc._addinputlabel2(mostCurrent.activityBA,mostCurrent._scvvoter1.getPanel(),_lbl,"DUN",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_n,(int) (mostCurrent._scvvoter1.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),(int) (_lheight));
_n = (int) (_n+_lheight+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_nj = mostCurrent._modmyfunc._addinputtext1(mostCurrent.activityBA,mostCurrent._scvvoter1.getPanel(),"edtText1",mostCurrent._txtdun1,_infodppru.Nama_DUN,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_n,(int) (mostCurrent._scvvoter1.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (_eheight));
_n = (int) (_n+_nj+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._modmyfunc._addinputlabel2(mostCurrent.activityBA,mostCurrent._scvvoter1.getPanel(),_lbl,"Daerah Mengundi",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_n,(int) (mostCurrent._scvvoter1.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),(int) (_lheight));
_n = (int) (_n+_lheight+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_nj = mostCurrent._modmyfunc._addinputtext1(mostCurrent.activityBA,mostCurrent._scvvoter1.getPanel(),"edtText1",mostCurrent._txtdm1,_infodppru.Nama_DM,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_n,(int) (mostCurrent._scvvoter1.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (_eheight));
_n = (int) (_n+_nj+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._modmyfunc._addinputlabel2(mostCurrent.activityBA,mostCurrent._scvvoter1.getPanel(),_lbl,"Lokaliti",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_n,(int) (mostCurrent._scvvoter1.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),(int) (_lheight));
_n = (int) (_n+_lheight+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_nj = mostCurrent._modmyfunc._addinputtext1(mostCurrent.activityBA,mostCurrent._scvvoter1.getPanel(),"edtText1",mostCurrent._txtlokaliti1,_infodppru.Nama_Lokaliti,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_n,(int) (mostCurrent._scvvoter1.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (_eheight));
_n = (int) (_n+_nj+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._modmyfunc._addinputlabel2(mostCurrent.activityBA,mostCurrent._scvvoter1.getPanel(),_lbl,"Tempat Mengundi",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_n,(int) (mostCurrent._scvvoter1.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),(int) (_lheight));
_n = (int) (_n+_lheight+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_nj = mostCurrent._modmyfunc._addinputtext1(mostCurrent.activityBA,mostCurrent._scvvoter1.getPanel(),"edtText1",mostCurrent._txttm1,_infodppru.Tempat_Mengundi,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_n,(int) (mostCurrent._scvvoter1.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (_eheight));
_n = (int) (_n+_nj+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._modmyfunc._addinputlabel2(mostCurrent.activityBA,mostCurrent._scvvoter1.getPanel(),_lbl,"Saluran",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_n,(int) (mostCurrent._scvvoter1.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),(int) (_lheight));
_n = (int) (_n+_lheight+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_nj = mostCurrent._modmyfunc._addinputtext1(mostCurrent.activityBA,mostCurrent._scvvoter1.getPanel(),"edtText1",mostCurrent._txtsaluran1,_infodppru.Saluran,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_n,(int) (mostCurrent._scvvoter1.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (_eheight));
_n = (int) (_n+_nj+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._modmyfunc._addinputlabel2(mostCurrent.activityBA,mostCurrent._scvvoter1.getPanel(),_lbl,"No. Siri",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_n,(int) (mostCurrent._scvvoter1.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),(int) (_lheight));
_n = (int) (_n+_lheight+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_nj = mostCurrent._modmyfunc._addinputtext1(mostCurrent.activityBA,mostCurrent._scvvoter1.getPanel(),"edtText1",mostCurrent._txtnosiri1,_infodppru.No_Siri,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_n,(int) (mostCurrent._scvvoter1.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (_eheight));
_n = (int) (_n+_nj+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
mostCurrent._scvvoter1.getPanel().setHeight(_n);
_cv = new ConcreteViewWrapper();
{
final int step80 = 1;
final int limit80 = (int) (mostCurrent._scvvoter1.getPanel().getNumberOfViews()-1);
// _n is reused as the loop index to disable every EditText child, making all boxes read-only while
// the labels stay as they are.
_n = (int) (0) ;
for (;(step80 > 0 && _n <= limit80) || (step80 < 0 && _n >= limit80) ;_n = ((int)(0 + _n + step80))  ) {
_cv = mostCurrent._scvvoter1.getPanel().GetView(_n);
if (_cv.getObjectOrNull() instanceof EditText) { 
_cv.setEnabled(anywheresoftware.b4a.keywords.Common.False);};
 }
};
return "";
}
/**
 * Completion of every streamed download. Busy state is cleared first so any follow-up request
 * started below is not blocked; a failed stream shows the last exception and closes.
 */
public static String  _webdata_streamfinish(boolean _success,int _taskid) throws Exception{
_isdownloading = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._ab._hideprogressbar();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (anywheresoftware.b4a.keywords.Common.Not(_success)) { 
// LastException supplies the message of the failure behind the unsuccessful stream.
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),BA.ObjectToCharSequence(" E r r o r"),"OK","","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/others/failed.png").getObject(),mostCurrent.activityBA);
mostCurrent._activity.Finish();
return "";
 };
// Task 1: the record is reset and the result page parsed; with no IC span the number is reported
// as not registered before closing, otherwise the record is copied into the boxes.
if (_taskid==1) { 
_initinfodppru();
_processremotedata1();
if (_infodppru.Status_Carian==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("No. K/P "+_nokp+" tiada dalam daftar pemilih!"),BA.ObjectToCharSequence("E r r o r"),"Ok","","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/others/failed.png").getObject(),mostCurrent.activityBA);
mostCurrent._activity.Finish();
 }else {
// _isloaded stops _activity_resume from posting again on later resumes.
_isloaded = anywheresoftware.b4a.keywords.Common.True;
_nokpbaru = _infodppru.NoKP_Baru;
_nama = _infodppru.Nama;
_tabvoter1data();
 };
 }else if(_taskid==2) { 
// Task 2: the POST follows only when both tokens were found; otherwise no further request is made.
if (_processremotedata2()) { 
_getremotedata1();};
 }else if(_taskid==3) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"settings");
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),"spr.json",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"settings/spr.json");
_readurlsettings();
_getremotedata1();
 };
return "";
}
@Override
public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
// Forwards each permission result as activity_permissionresult with a granted flag; a grant code
// of 0 is PackageManager's granted value.
for (int i = 0;i < permissions.length;i++) {
	Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
	processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
}
}

/**
 * Enables the home button when an activity_actionbarhomeclick sub exists, lets hooks take over,
 * then adds items registered through addMenuItem; with none registered it returns false so no menu
 * is shown.
 */
@Override
public boolean onCreateOptionsMenu(Menu menu) {
    super.onCreateOptionsMenu(menu);
	try {
		if (processBA.subExists("activity_actionbarhomeclick")) {
			Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
				getClass().getMethod("getActionBar").invoke(this), true);
		}
    } catch (Exception e) {
        e.printStackTrace();
    }
	if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
        return true;
	if (menuItems == null)
		return false;
	for (final B4AMenuItem bmi : menuItems) {
		final MenuItem mi = menu.add(bmi.title);
		if (bmi.drawable != null)
			mi.setIcon(bmi.drawable);
		// setShowAsAction with 1, show-if-room, places items flagged addToBar on the bar.
		if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
                if (bmi.addToBar) {
				    android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                }
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Event names are lower-cased with the BA culture and raised as the name plus _click.
		mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
	}
	
	return true;
}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button is raised as activity_actionbarhomeclick and consumed.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
	processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
}
 private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
	private final String eventName;
	public B4AMenuItemsClickListener(String eventName) {
		this.eventName = eventName;
	}
	public boolean onMenuItemClick(MenuItem item) {
		processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
		return true;
	}
}
 /**
  * The list is created on first use and read in onCreateOptionsMenu.
  */
 public void addMenuItem(B4AMenuItem item) {
	if (menuItems == null)
		menuItems = new ArrayList<B4AMenuItem>();
	menuItems.add(item);
}
@Override
	protected void onStart() {
		super.onStart();
		processBA.runHook("onstart", this, null);
	}
    @Override
	protected void onStop() {
	    super.onStop();
		processBA.runHook("onstop", this, null);
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only when a matching sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
    public static Class<?> getObject() {
		return showinfopemilihpru13.class;
	}
    /**
     * Hooks may consume the key first. When activity_keypress exists, back on API 18 and above is
     * posted to run after this call returns and is reported handled; other keys run at once and
     * fall to the default handler only when the sub returns false.
     */
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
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
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        /**
         * A null or true result means handled. A false result on back finishes the activity, so
         * _activity_keypress returning false still closes the screen.
         */
        public boolean runDirectly(int keyCode) {
            Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
        }
    }
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Same pattern for key-up with activity_keyup, run at once without a delay.
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	/**
	 * Posted from onResume. It holds its activity weakly and raises activity_resume only if that
	 * activity is still mostCurrent, checked before and after clearing the paused flag.
	 */
	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
            showinfopemilihpru13 mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (showinfopemilihpru13) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
	}
	
@Override
public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
	this.setIntent(intent);
    processBA.runHook("onnewintent", this, new Object[]{intent});
}
    @Override 
	public void onPause() {
		super.onPause();
        // Only the current, fully created instance raises activity_pause.
        if (_activity == null || this != mostCurrent)
            return;
		// Open message boxes are dismissed before pausing.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (showinfopemilihpru13) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes queued resume messages and layout waits for this instance
        // return early.
        mostCurrent = null;
		// A pause that is not a finish remembers this instance so a newer onCreate can finish it.
		if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);

	}
	
	@Override
	public void onDestroy() {
        super.onDestroy();
		// Drops the weak handle so later creations find no previous instance.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);

	}
    @Override 
	public void onResume() {
		super.onResume();
		// Made current again before the resume message is queued.
		mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);

	}
    @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Results go to the BA first, then to hooks with the two codes only.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Raises the globals event, which runs _globals and creates this instance's view objects.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	/**
	 * Polls every 5 ms until the root layout has a width, then pins its height and width to the
	 * measured values and runs afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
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
     * Second half of creation, run once the layout is measured: builds the activity BA and
     * wrapper, resets view ids, runs process globals then instance globals, raises activity_create
     * and then activity_resume, and refreshes the options menu. It stops before the resume if
     * another instance became current during activity_create.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.syvelia.pas.touch.n.get", "com.syvelia.pas.touch.n.get.showinfopemilihpru13");
		processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the SHELL and CREATE events are raised and the wrapper is reinitialized
        // for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.syvelia.pas.touch.n.get.showinfopemilihpru13", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (showinfopemilihpru13) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the create event, so later creations in this process skip the first-time
		// setup in _activity_create.
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (showinfopemilihpru13) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				// Rebuilds the options menu now that items may have been added during creation.
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
}
