/*
 * Shows a set of page images as a page-curl book, downloading and unpacking them first when they
 * are missing. activity_create builds a progress panel and a viewer panel, then _checkdocument
 * either shows the viewer or starts the download. The download runs as an HTTP request whose body
 * is streamed into a temp file, while a one-second timer polls the file size to update the label,
 * bar and notification. When the stream finishes, every zip entry is checked to land inside the nb
 * folder, the archive is unpacked, and the panels are swapped. The curl view asks for its page
 * count and bitmaps through PageTurner events, which map its pages onto agendaNN.jpg images with a
 * cover before them and an end page after them. Static fields keep the download state, page number
 * and orientation across activity instances, and the remaining code is B4A lifecycle plumbing that
 * raises the activity_* events and ignores stale instances through mostCurrent.
 */
package com.syvelia.pas.touch.n.get;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.agraham.pageturnview.CurlViewWrapper;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ProgressBarWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.samples.httputils2.httputils2service;
import anywheresoftware.b4h.okhttp.OkHttpClientWrapper;

import barkernetdesign.customnotification.CustomNotification;

import flm.b4a.archiver.ArchiverForB4A;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class nb extends Activity implements B4AActivity{
	/**
	 * The instance whose views the static subs act on. onCreate and onResume set it and onPause
	 * clears it, and several callbacks return early when they are not this instance.
	 */
	public static nb mostCurrent;
	/**
	 * Set once the first non-zero layout has been seen, so WaitForLayout stops polling; onCreate
	 * resets it to false for each new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process, and passed to that sub
	 * as its FirstTime argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA that raises events to the static subs; it is created on the first onCreate
	 * and reused by later instances.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	/**
	 * Kept false, so onCreate requests a window without a title bar.
	 */
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing; a later onCreate finishes it so
     * that only one instance stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Current page of the curl view, saved in activity_pause and restored in activity_resume.
     * Being static, it survives the activity being recreated on rotation.
     */
    public static int _pagenumber = 0;
public static OkHttpClientWrapper _hc = null;
public static OkHttpClientWrapper.OkHttpRequest _req = null;
/**
 * One-second poll that reports download progress while _isdownloading is true.
 */
public static anywheresoftware.b4a.objects.Timer _tmrdownload = null;
/**
 * Content length of the download in bytes, used as the denominator of the progress percentage.
 */
public static int _filesize = 0;
/**
 * True from the request until the stream finishes, fails or is cancelled. It is static so a
 * recreated activity reattaches to a running download instead of starting another.
 */
public static boolean _isdownloading = false;
/**
 * Layout in use when the page was saved: 0 for two pages side by side, 1 for one page.
 */
public static int _lastorientation = 0;
public static int _leftmargin = 0;
public static int _topmargin = 0;
public static int _linespacing = 0;
/**
 * Number of page images in the archive; _globals sets it to 10.
 */
public static int _totalpages = 0;
/**
 * Pages the curl view shows between the cover and the end page: one per image in portrait, one per
 * pair of images in landscape.
 */
public static int _totalsheets = 0;
public static boolean _twopages = false;
public static String _filename = "";
/**
 * Builds two stacked full-screen panels. The first holds the download label and bar; the second
 * holds the curl view and starts hidden and disabled until the document is on disk.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
int _x = 0;
int _y = 0;
int _w = 0;
int _h = 0;
int _printerbitmapwidth = 0;
int _printerbitmapheight = 0;
float _aspectratio = 0f;
String _alltext = "";
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._pnlbg1.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlbg1.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// Vertical start that centres the 30 dip label, the 1 dip gap and the 20 dip bar (51 dip in all)
// within the panel height.
_h = (int) ((mostCurrent._pnlbg1.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (51)))/(double)2);
mostCurrent._modmyfunc._addinputlabel2(mostCurrent.activityBA,mostCurrent._pnlbg1,mostCurrent._lblprogress,"Sedang memuatturun ...",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),_h,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
mostCurrent._lblprogress.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Moves below the label and its 1 dip gap, where the progress bar goes.
_h = (int) (_h+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
mostCurrent._prgbar.Initialize(mostCurrent.activityBA,"prgbar");
mostCurrent._pnlbg1.AddView((android.view.View)(mostCurrent._prgbar.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),_h,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._prgbar.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlbg2.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnlbg2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlbg2.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._pnlbg2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlbg2.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Runs before the curl view exists; it either shows the viewer panel or starts or resumes the
// download.
_checkdocument();
_x = 0;
_y = 0;
_w = 0;
_h = 0;
_printerbitmapwidth = 0;
_printerbitmapheight = 0;
// Device type "1" uses the smaller image set. Only the ratio of this pair is used below, and
// 320/452 and 800/1131 both come to about 0.708 width per height.
if ((mostCurrent._main._devicetype /*String*/ ).equals(BA.NumberToString(1))) { 
_printerbitmapwidth = (int) (320);
_printerbitmapheight = (int) (452);
 }else {
_printerbitmapwidth = (int) (800);
_printerbitmapheight = (int) (1131);
 };
_aspectratio = (float) (_printerbitmapwidth/(double)_printerbitmapheight);
// landscape shows two pages side by side, each half of the total width
if (mostCurrent._activity.getWidth()>mostCurrent._activity.getHeight()) { 
_twopages = anywheresoftware.b4a.keywords.Common.True;
// Rounds up: 10 images give 5 sheets, while 9 images give 4 and then 5, because 4*2 < 9.
_totalsheets = (int) (_totalpages/(double)2);
if ((_totalsheets*2)<_totalpages) { 
_totalsheets = (int) (_totalsheets+1);
 };
// Fits one page into half the width, shrinking to the height if the page would be too tall. At
// 1280x720 with the 0.708 ratio, 640 wide needs about 904 high, so h becomes 720, w about 509, and
// the doubled width 1018.
_w = (int) (mostCurrent._activity.getWidth()/(double)2);
_h = (int) (_w/(double)_aspectratio);
if (_h>mostCurrent._activity.getHeight()) { 
_h = (int) (mostCurrent._activity.getHeight());
_w = (int) (_h*_aspectratio);
 };
_w = (int) (_w*2);
 }else {
// Portrait fits one page to the full width; at 720x1280 that needs about 1017 high, which fits, so
// no shrinking happens.
_totalsheets = _totalpages;
_w = mostCurrent._activity.getWidth();
_h = (int) (_w/(double)_aspectratio);
if (_h>mostCurrent._activity.getHeight()) { 
_h = (int) (mostCurrent._activity.getHeight());
_w = (int) (_h*_aspectratio);
 };
 };
// Centres the page area; in the 1280x720 case x is (1280-1018)/2 = 131 and y is 0.
_x = (int) ((mostCurrent._activity.getWidth()-_w)/(double)2);
_y = (int) ((mostCurrent._activity.getHeight()-_h)/(double)2);
// The layout is seeded from the current orientation only on first creation. Afterwards
// activity_pause keeps it up to date, so activity_resume can tell when the layout changed.
if (_firsttime==anywheresoftware.b4a.keywords.Common.True) { 
if (_twopages==anywheresoftware.b4a.keywords.Common.True) { 
_lastorientation = (int) (0);
 }else {
_lastorientation = (int) (1);
 };
 };
// The event prefix PageTurner routes the view's page-count and bitmap requests to
// _pageturner_getpages and _pageturner_getbitmap.
mostCurrent._pageturner.Initialize(mostCurrent.activityBA,"PageTurner",(int) (20));
mostCurrent._pnlbg2.AddView((android.view.View)(mostCurrent._pageturner.getObject()),_x,_y,_w,_h);
// The view itself stays in single-page mode; the two-page look comes from _pageturner_getbitmap
// drawing two images into one bitmap.
mostCurrent._pageturner.setTwoPages(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pageturner.setRenderLeftPage(anywheresoftware.b4a.keywords.Common.True);
// The paginator's text is never drawn in this file. Only its page count is read, by the bitmap and
// page-count handlers, and its page size is taken from the curl view.
mostCurrent._pager.SetPageParameters(mostCurrent._pager.ALIGN_CENTER,mostCurrent._pageturner.getWidth(),_leftmargin,mostCurrent._pageturner.getHeight(),_topmargin,_linespacing);
mostCurrent._pageturner.SetMarginPixels((int) (0),(int) (0),(int) (0),(int) (0));
mostCurrent._pageturner.setAllowLastPageCurl(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._font.setObject(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(anywheresoftware.b4a.keywords.Common.Typeface.SERIF,anywheresoftware.b4a.keywords.Common.Typeface.STYLE_NORMAL));
mostCurrent._pager.SetPaintParameters(processBA,(android.graphics.Typeface)(mostCurrent._font.getObject()),(float) (1),anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.True);
// pad the paginator with blank text until it yields one page per sheet
while (true) {
// Each pass adds two blank lines and paginates the whole text again, so the count grows until it
// reaches at least _totalsheets. With 5 sheets, the loop ends as soon as the blank text spans 5 or
// more pages.
_alltext = _alltext+"\n\n";
mostCurrent._pager.Paginate(_alltext);
if (mostCurrent._pager.getPageCount()>=_totalsheets) break;
 }
;
return "";
}
/**
 * Back finishes the activity. Returning False makes HandleKeyDelayed.runDirectly treat the key as
 * not consumed.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
mostCurrent._activity.Finish();
 };
return anywheresoftware.b4a.keywords.Common.False;
}
/**
 * Records the layout and the page in use, so activity_resume can map the page if the orientation
 * changes before the next resume.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
if (_twopages==anywheresoftware.b4a.keywords.Common.True) { 
_lastorientation = (int) (0);
 }else {
_lastorientation = (int) (1);
 };
// Static, so the value carries over to the new instance created after a rotation.
_pagenumber = mostCurrent._pageturner.getCurrentPage();
mostCurrent._pageturner.OnPause();
return "";
}
/**
 * Restores the saved page, converting it when the layout at pause differs from the current one,
 * and then resumes the curl view's rendering.
 */
public static String  _activity_resume() throws Exception{
int _off = 0;
int _realpn = 0;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Swipe skrin dari kanan ke kiri atau sebaliknya untuk tukar mukasurat"),anywheresoftware.b4a.keywords.Common.False);
// The parity of the saved page tells which page of a pair it was.
_off = (int) (_pagenumber%2);
// convert the saved page between one- and two-page layouts when the orientation changed
if (_twopages==anywheresoftware.b4a.keywords.Common.True) { 
if (_lastorientation==0) { 
mostCurrent._pageturner.setCurrentPage(_pagenumber);
 }else {
// Going from one page to two, a single page maps to the sheet that holds it. Page 5 (odd) gives
// 5/2 + 1 = 3 and page 4 (even) gives 4/2 + 0 = 2, the sheet that holds pages 3 and 4.
_realpn = (int) ((int) (_pagenumber/(double)2)+_off);
mostCurrent._pageturner.setCurrentPage(_realpn);
 };
 }else {
if (_lastorientation==1) { 
mostCurrent._pageturner.setCurrentPage(_pagenumber);
 }else {
// Going from two pages to one picks the left page of the sheet, matching the (n-1)*2+1 rule in
// _pageturner_getbitmap. Sheet 3 (odd) gives 6 - 1 = 5, and sheet 2 (even) gives 4 - 0 - 1 = 3.
_realpn = (int) ((_pagenumber*2)-_off);
if (_off==0) { 
_realpn = (int) (_realpn-1);
 };
mostCurrent._pageturner.setCurrentPage(_realpn);
 };
 };
mostCurrent._pageturner.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
// Pairs with the OnPause call in activity_pause.
mostCurrent._pageturner.OnResume();
return "";
}
public static String  _checkdocument() throws Exception{
int _res = 0;
// Uses agenda01.jpg in the nb folder as the sign that the archive was already unpacked.
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._modmyfunc._datafolder /*String*/ ,"nb/agenda01.jpg"))) { 
// The archive name follows the same device-type split as the bitmap size in activity_create.
if ((mostCurrent._main._devicetype /*String*/ ).equals(BA.NumberToString(1))) { 
mostCurrent._filename = "nb1.zip";
 }else {
mostCurrent._filename = "nb2.zip";
 };
// A download still running from an earlier instance is not restarted; the progress views and the
// timer are brought back instead.
if (_isdownloading==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._lblprogress.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._prgbar.setVisible(anywheresoftware.b4a.keywords.Common.True);
_tmrdownload.Initialize(processBA,"tmrDownload",(long) (1000));
_tmrdownload.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
// If the user declines, the activity closes, since there is nothing to show.
_res = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Dokumen Negara Berkebajikan (NB) perlu dimuatturun terlebih dahulu!"),BA.ObjectToCharSequence("Muatturun"),"Ok","Batal","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action1/ab1_question.png").getObject(),mostCurrent.activityBA);
if (_res==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_downloaddocument();
 }else {
mostCurrent._activity.Finish();
 };
 };
 }else {
// The document is present, so the progress panel is swapped for the viewer panel.
mostCurrent._pnlbg1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlbg1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlbg2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnlbg2.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Calls Bitmap.createScaledBitmap through reflection with filtering on, and returns a new wrapper
 * around the result.
 */
public static CanvasWrapper.BitmapWrapper  _createscaledbitmap(CanvasWrapper.BitmapWrapper _bmp1,int _w,int _h) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r1 = null;
CanvasWrapper.BitmapWrapper _bmp2 = null;
_r1 = new anywheresoftware.b4a.agraham.reflection.Reflection();
_bmp2 = new CanvasWrapper.BitmapWrapper();
_bmp2.setObject((android.graphics.Bitmap)(_r1.RunStaticMethod("android.graphics.Bitmap","createScaledBitmap",new Object[]{(Object)(_bmp1.getObject()),(Object)(_w),(Object)(_h),(Object)(anywheresoftware.b4a.keywords.Common.True)},new String[]{"android.graphics.Bitmap","java.lang.int","java.lang.int","java.lang.boolean"})));
return _bmp2;
}
/**
 * Called both to start the download and, while one is running, to offer cancelling it.
 */
public static String  _downloaddocument() throws Exception{
int _res = 0;
String _url = "";
if (_isdownloading==anywheresoftware.b4a.keywords.Common.True) { 
_res = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Fail memang sedang dimuatturun!"),BA.ObjectToCharSequence("Muatturun"),"Ok","Batal","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action1/ab1_question.png").getObject(),mostCurrent.activityBA);
// Cancel reinitialises the client, clears the flag, stops the timer, posts a cancelled
// notification and closes the activity.
if (_res==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
_hc.Initialize("hc");
_isdownloading = anywheresoftware.b4a.keywords.Common.False;
_tmrdownload.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._cn.IsInitialized())) { 
mostCurrent._cn.Initialize((int) (3));
mostCurrent._cn.setIcon(mostCurrent.activityBA,"notify");
 };
mostCurrent._cn.setAutoCancel(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cn.SetText(mostCurrent.activityBA,"title","muatturun dokumen NB dibatalkan ...");
mostCurrent._cn.Notify(mostCurrent.activityBA,(int) (3));
mostCurrent._activity.Finish();
 }else {
// Ok keeps the download going and only shows the progress views again.
mostCurrent._lblprogress.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._prgbar.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
 }else {
// Makes sure the target and temp folders exist and removes any earlier file of the same name from
// temp, since the response is written there under that name.
anywheresoftware.b4a.keywords.Common.File.MakeDir(mostCurrent._modmyfunc._datafolder /*String*/ ,"nb");
anywheresoftware.b4a.keywords.Common.File.MakeDir(mostCurrent._modmyfunc._datafolder /*String*/ ,"temp");
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._modmyfunc._datafolder /*String*/ ,"temp/"+mostCurrent._filename);
_url = "http://downloads.example/TnG/image/nb/"+mostCurrent._filename;
// Task id 1 is passed back to the response handlers, and the 10000 ms timeout applies to this
// request.
_hc.Initialize("hc");
_req.InitializeGet(_url);
_req.setTimeout((int) (10000));
_hc.Execute(processBA,_req,(int) (1));
// The flag is set right after Execute, so the timer re-arms itself from its first tick onward.
_isdownloading = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._lblprogress.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._prgbar.setVisible(anywheresoftware.b4a.keywords.Common.True);
_tmrdownload.Initialize(processBA,"tmrDownload",(long) (1000));
_tmrdownload.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Raised when the stream started in _hc_responsesuccess has been fully written or has failed. It
 * ends the download state first, so the timer will not re-arm.
 */
public static String  _downloading_streamfinish(boolean _success,int _taskid) throws Exception{
ArchiverForB4A _zip = null;
_isdownloading = anywheresoftware.b4a.keywords.Common.False;
_tmrdownload.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (_success) { 
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._cn.IsInitialized())) { 
mostCurrent._cn.Initialize((int) (3));
mostCurrent._cn.setIcon(mostCurrent.activityBA,"notify");
 };
mostCurrent._cn.setDefaultSound(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cn.setDefaultVibrate(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cn.setAutoCancel(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cn.SetText(mostCurrent.activityBA,"title","muatturun dokumen NB selesai");
mostCurrent._cn.SetImage(mostCurrent.activityBA,"image",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/others/check.png").getObject()));
mostCurrent._cn.SetProgress(mostCurrent.activityBA,"progress",(int) (100),(int) (100),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._cn.Notify(mostCurrent.activityBA,(int) (3));
_zip = new ArchiverForB4A();
// Every entry name must resolve inside the nb folder before anything is unpacked. If any entry
// does not, the temp file is deleted, a failure notice is posted and the activity closes.
if (!_zipentriesinside(mostCurrent._modmyfunc._datafolder /*String*/ +"/temp",mostCurrent._filename,mostCurrent._modmyfunc._datafolder /*String*/ +"/nb")) { 
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._modmyfunc._datafolder /*String*/ +"/temp",mostCurrent._filename);
mostCurrent._cn.SetText(mostCurrent.activityBA,"title","muatturun dokumen NB gagal !");
mostCurrent._cn.Notify(mostCurrent.activityBA,(int) (3));
mostCurrent._activity.Finish();
return "";
 };
// Unpacks into the nb folder that _checkdocument and the bitmap handler read from, then removes
// the temp archive.
_zip.UnZip(processBA,mostCurrent._modmyfunc._datafolder /*String*/ +"/temp",mostCurrent._filename,mostCurrent._modmyfunc._datafolder /*String*/ +"/nb","");
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._modmyfunc._datafolder /*String*/ +"/temp",mostCurrent._filename);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Download complete"),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlbg1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlbg1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlbg2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnlbg2.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._cn.setAutoCancel(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cn.SetText(mostCurrent.activityBA,"title","muatturun dokumen NB gagal !");
mostCurrent._cn.Notify(mostCurrent.activityBA,(int) (3));
// Shows the message of the last exception recorded for the activity as the reason.
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),BA.ObjectToCharSequence("Ralat muatturun"),"Ok","","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/others/failed.png").getObject(),mostCurrent.activityBA);
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * Returns true only when every entry of the zip, resolved against the canonical target, lands on
 * the target itself or below it. Names such as ../x, or absolute paths that resolve elsewhere,
 * give false, as does any IOException while opening or reading the archive.
 */
private static boolean _zipentriesinside(String _dir,String _name,String _target) throws Exception{
// The canonical form removes .. segments and resolves links, so the prefix test compares real
// paths.
java.io.File _base = new java.io.File(_target).getCanonicalFile();
java.util.zip.ZipFile _zf = null;
try {
_zf = new java.util.zip.ZipFile(new java.io.File(_dir,_name));
java.util.Enumeration<? extends java.util.zip.ZipEntry> _entries = _zf.entries();
while (_entries.hasMoreElements()) {
java.io.File _f = new java.io.File(_base,_entries.nextElement().getName()).getCanonicalFile();
// Appending the separator stops a sibling folder such as nb2 from passing as inside nb.
if (!_f.equals(_base) && !_f.getPath().startsWith(_base.getPath()+java.io.File.separator)) return false;
 }
} 
       catch (java.io.IOException e) {
return false;
 }
finally {
// Closed in finally, so the early return false still releases the file.
if (_zf != null) _zf.close();
 };
return true;
}
/**
 * Creates this instance's views and helpers and resets the layout state. It is raised as the
 * globals event on each new instance, after the process globals.
 */
public static String  _globals() throws Exception{
mostCurrent._pnlbg1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlbg2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pageturner = new anywheresoftware.b4a.agraham.pageturnview.CurlViewWrapper();
mostCurrent._pager = new anywheresoftware.b4a.agraham.pageturnview.CurlViewWrapper.TextPaginator();
mostCurrent._cn = new barkernetdesign.customnotification.CustomNotification();
mostCurrent._lblprogress = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._prgbar = new anywheresoftware.b4a.objects.ProgressBarWrapper();
mostCurrent._font = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_leftmargin = (int) (0);
_topmargin = (int) (0);
_linespacing = (int) (1);
_totalpages = (int) (10);
_totalsheets = (int) (0);
_twopages = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._filename = "";
return "";
}
/**
 * Ends the download state. The user is told only when a response object exists, and that response
 * is released after the dialog.
 */
public static String  _hc_responseerror(OkHttpClientWrapper.OkHttpResponse _response,String _error,int _statuscode,int _taskid) throws Exception{
_isdownloading = anywheresoftware.b4a.keywords.Common.False;
_tmrdownload.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (anywheresoftware.b4a.keywords.Common.Not(_response== null)) { 
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._cn.IsInitialized())) { 
mostCurrent._cn.Initialize((int) (3));
mostCurrent._cn.setIcon(mostCurrent.activityBA,"notify");
 };
mostCurrent._cn.setAutoCancel(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cn.SetText(mostCurrent.activityBA,"title","muatturun dokumen NB gagal !");
mostCurrent._cn.Notify(mostCurrent.activityBA,(int) (3));
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(_error+" - Code: "+BA.NumberToString(_statuscode)),BA.ObjectToCharSequence("Ralat muatturun"),"Ok","","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/others/failed.png").getObject(),mostCurrent.activityBA);
_response.Release();
};
return "";
}
/**
 * Takes the content length as the expected size and streams the body into the temp file. The true
 * argument closes the output when done, and the Downloading prefix raises
 * _downloading_streamfinish.
 */
public static String  _hc_responsesuccess(OkHttpClientWrapper.OkHttpResponse _response,int _taskid) throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
// Cast to int; _tmrdownload_tick compares the growing file size against it.
_filesize = (int) (_response.getContentLength());
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(mostCurrent._modmyfunc._datafolder /*String*/ ,"temp/"+mostCurrent._filename,anywheresoftware.b4a.keywords.Common.False);
_response.GetAsynchronously(processBA,"Downloading",_out.getObject(),anywheresoftware.b4a.keywords.Common.True,_taskid);
return "";
}
/**
 * Returns a fresh mutable bitmap of the requested size for each page. Any failure while drawing is
 * recorded and reported through _ptexception, and the bitmap drawn so far is still returned.
 */
public static CanvasWrapper.BitmapWrapper  _pageturner_getbitmap(int _width,int _height,int _pagenumber) throws Exception{
CanvasWrapper.BitmapWrapper _b1 = null;
CanvasWrapper _c = null;
CanvasWrapper.BitmapWrapper _larger = null;
CanvasWrapper.RectWrapper _dest = null;
int _selpage = 0;
_b1 = new CanvasWrapper.BitmapWrapper();
_c = new CanvasWrapper();
_b1.InitializeMutable(_width,_height);
try {
// page 0 is the cover, pages past the paginated text show the end page
if (_pagenumber==0) { 
_c.Initialize2((android.graphics.Bitmap)(_b1.getObject()));
_c.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
_c.DrawText(mostCurrent.activityBA,"Negara Berkebajikan",(float) (0.5*_width),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,(float) (24),anywheresoftware.b4a.keywords.Common.Colors.White,BA.getEnumFromString(android.graphics.Paint.Align.class,"CENTER"));
 }else if(_pagenumber>mostCurrent._pager.getPageCount()) { 
_c.Initialize2((android.graphics.Bitmap)(_b1.getObject()));
_c.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
_c.DrawText(mostCurrent.activityBA,"The End",(float) (0.5*_width),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,(float) (24),anywheresoftware.b4a.keywords.Common.Colors.White,BA.getEnumFromString(android.graphics.Paint.Align.class,"CENTER"));
 }else {
_larger = new CanvasWrapper.BitmapWrapper();
_selpage = 0;
// A sheet in two-page mode starts at image (n-1)*2+1: sheet 1 covers images 1 and 2, and sheet 5
// covers images 9 and 10.
if (_twopages==anywheresoftware.b4a.keywords.Common.True) { 
_selpage = (int) ((_pagenumber-1)*2+1);
 }else {
_selpage = _pagenumber;
 };
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(_selpage)+": "+BA.NumberToString(_pagenumber)+"/"+BA.NumberToString(mostCurrent._pager.getPageCount()));
_c.Initialize2((android.graphics.Bitmap)(_b1.getObject()));
_c.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
if (_twopages==anywheresoftware.b4a.keywords.Common.True) { 
// The left half gets image selpage when that image exists. The right half gets the next image only
// when selpage is below _totalpages, so with 9 images sheet 5 shows image 9 on the left and leaves
// the right half dark gray.
if (_selpage>0 && _selpage<=_totalpages) { 
// NumberFormat with two minimum digits gives names such as agenda05.jpg for image 5.
_larger.Initialize(mostCurrent._modmyfunc._datafolder /*String*/ ,"nb/agenda"+anywheresoftware.b4a.keywords.Common.NumberFormat(_selpage,(int) (2),(int) (0))+".jpg");
// The image is first scaled to the full bitmap size, then DrawBitmap squeezes it into the
// half-width rectangle.
_larger = _createscaledbitmap(_larger,_width,_height);
_dest = new CanvasWrapper.RectWrapper();
_dest.Initialize((int) (0),(int) (0),(int) (_width/(double)2),_height);
_c.DrawBitmap((android.graphics.Bitmap)(_larger.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),_dest.getObject());
 };
if (_selpage<_totalpages) { 
_larger.Initialize(mostCurrent._modmyfunc._datafolder /*String*/ ,"nb/agenda"+anywheresoftware.b4a.keywords.Common.NumberFormat(_selpage+1,(int) (2),(int) (0))+".jpg");
_larger = _createscaledbitmap(_larger,_width,_height);
_dest = new CanvasWrapper.RectWrapper();
_dest.Initialize((int) (_width/(double)2),(int) (0),_width,_height);
_c.DrawBitmap((android.graphics.Bitmap)(_larger.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),_dest.getObject());
 };
 }else {
// Single-page mode fills the whole bitmap with image n.
_larger.Initialize(mostCurrent._modmyfunc._datafolder /*String*/ ,"nb/agenda"+anywheresoftware.b4a.keywords.Common.NumberFormat(_selpage,(int) (2),(int) (0))+".jpg");
_larger = _createscaledbitmap(_larger,_width,_height);
_dest = new CanvasWrapper.RectWrapper();
_dest.Initialize((int) (0),(int) (0),_width,_height);
_c.DrawBitmap((android.graphics.Bitmap)(_larger.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),_dest.getObject());
 };
 };
 } 
       catch (Exception e41) {
			// Recorded as the last exception so that _ptexception can read it.
			processBA.setLastException(e41);
_ptexception();
 };
return _b1;
}
/**
 * Adds two to the paginated count, for the cover and the end page, so with 5 sheets the view has
 * pages 0 to 6. If reading the count throws, 0 is returned.
 */
public static int  _pageturner_getpages() throws Exception{
int _pages = 0;
_pages = (int) (0);
try {
_pages = (int) (mostCurrent._pager.getPageCount()+2);
} 
       catch (Exception e6) {
			processBA.setLastException(e6);
 };
return _pages;
}
/**
 * Creates the static HTTP client, request and timer, and resets the page, size, download and
 * orientation state that outlives each activity instance.
 */
public static String  _process_globals() throws Exception{
_pagenumber = (int) (0);
_hc = new OkHttpClientWrapper();
_req = new OkHttpClientWrapper.OkHttpRequest();
_tmrdownload = new anywheresoftware.b4a.objects.Timer();
_filesize = 0;
_isdownloading = false;
_lastorientation = 0;
return "";
}
/**
 * Passes the last exception's message and its stack trace element at index 2 to ShowPTError
 * through RunOnGuiThread, so the dialog opens on the UI thread.
 */
public static String  _ptexception() throws Exception{
anywheresoftware.b4a.agraham.threading.Threading.ExceptionWrapper _exw = null;
_exw = new anywheresoftware.b4a.agraham.threading.Threading.ExceptionWrapper();
_exw.setObject((java.lang.Exception)(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getObject()));
mostCurrent._pageturner.RunOnGuiThread("ShowPTError",new Object[]{anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),(Object)(_exw.StackTraceElement((int) (2)))});
return "";
}
public static String  _showpterror(String _title,String _message) throws Exception{
// The title receives the exception message and the body receives the stack element, as passed by
// _ptexception.
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(_message),BA.ObjectToCharSequence(_title),mostCurrent.activityBA);
return "";
}
/**
 * Each tick turns the timer off while it works and back on only while _isdownloading is still
 * true, so polling stops by itself once the stream finishes or fails.
 */
public static String  _tmrdownload_tick() throws Exception{
int _size = 0;
int _progress = 0;
_tmrdownload.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_size = (int) (anywheresoftware.b4a.keywords.Common.File.Size(mostCurrent._modmyfunc._datafolder /*String*/ ,"temp/"+mostCurrent._filename));
// The notification is built on the first tick with sound, vibration and auto-cancel off, so the
// repeated updates stay silent.
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._cn.IsInitialized())) { 
mostCurrent._cn.Initialize((int) (3));
mostCurrent._cn.setDefaultSound(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._cn.setDefaultVibrate(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._cn.setIcon(mostCurrent.activityBA,"notify");
mostCurrent._cn.setTickerText("memuatturun dokumen NB");
mostCurrent._cn.setAutoCancel(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._cn.SetText(mostCurrent.activityBA,"title","memuatturun dokumen NB ...");
mostCurrent._cn.SetImage(mostCurrent.activityBA,"image",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/others/download.png").getObject()));
mostCurrent._cn.SetProgress(mostCurrent.activityBA,"progress",(int) (100),(int) (0),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._cn.Notify(mostCurrent.activityBA,(int) (3));
 };
_progress = 0;
// The percentage is computed only while the file is not larger than the expected size. 250000 of
// 1000000 bytes gives 25, and a file larger than expected shows 0.
if (_size<=_filesize) { 
_progress = (int) (_size/(double)_filesize*100);
 };
// The notification bar gets raw byte counts, with _filesize as its maximum.
mostCurrent._cn.SetProgress(mostCurrent.activityBA,"progress",_filesize,_size,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._cn.Notify(mostCurrent.activityBA,(int) (3));
mostCurrent._lblprogress.setText(BA.ObjectToCharSequence("Sedang memuatturun dokumen NB ... "+BA.NumberToString(_progress)+"%"));
mostCurrent._prgbar.setProgress(_progress);
if (_isdownloading==anywheresoftware.b4a.keywords.Common.True) { 
_tmrdownload.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}

@Override
 public void onCreate(android.os.Bundle savedInstanceState) {
		// Makes this the current instance and builds the process BA the first time; otherwise it
		// finishes an earlier instance that paused. The title feature is requested before
		// setContentView, as Android requires.
		super.onCreate(savedInstanceState);
		mostCurrent = this;
        if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.syvelia.pas.touch.n.get", "com.syvelia.pas.touch.n.get.nb");
			processBA.loadHtSubs(this. getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (nb).");
				p.finish();
			}
		}
        // Events stay in paused mode until afterFirstLayout has raised create and resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
		// Cleared so nothing uses the previous instance's activity BA until afterFirstLayout
		// builds a new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll is started here only when the starter helper returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a width, then fixes its size in the layout params
	 * and runs afterFirstLayout once.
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
	 * Creates the activity BA and wrapper, initialises the process globals and then the activity
	 * globals, and raises activity_create followed by activity_resume. The second instance check
	 * returns early when the create sub finished this activity or a newer one took over.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.syvelia.pas.touch.n.get", "com.syvelia.pas.touch.n.get.nb");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Under the shell runtime, the instance is handed over through SHELL and CREATE events,
        // and the wrapper is reset for it.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.syvelia.pas.touch.n.get.nb", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (nb) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (nb) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Rebuilds the options menu through reflection on API 11 and later, so items added during
        // create appear.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
    }
	/**
	 * Collects items before the menu exists; onCreateOptionsMenu turns them into real menu
	 * entries.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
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
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
			            android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button is routed to activity_actionbarhomeclick.
    if (item.getItemId() == android.R.id.home) {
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
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }

	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// Raises the event with the item's title as the sender.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return nb.class;
	}
	/**
	 * Whether activity_keypress exists, looked up on the first key and then cached; the next field
	 * does the same for activity_keyup.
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
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// A null or True result consumes the key; False with Back finishes the activity; any
			// other key with False passes on.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
		// Same pattern as onKeyDown for activity_keyup, without the Back special case.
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
		// Stores the new intent so later getIntent calls return it.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }
    @Override 
	public void onPause() {
		// Ignored before create has completed or for a superseded instance. Dialogs are dismissed,
		// activity_pause gets isFinishing as UserClosed, and mostCurrent is cleared so the static
		// subs know no instance is live.
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (nb) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
		// A paused instance that is not finishing is remembered, so the next onCreate can finish
		// it.
		if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Dropping the reference lets a destroyed instance be collected and keeps a later onCreate
		// from touching it.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // The resume event is posted, so it runs after the current lifecycle call returns.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Skips the resume if another instance became current, or this one paused, before the post
     * ran.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			nb current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (nb) Resume **");
            if (current == mostCurrent)
		        processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Forwarded to the process BA first; hooks then receive only the request and result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the globals event, which runs _globals for this instance.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            // Raises activity_permissionresult once per permission with a granted flag; a result
            // of 0 is PackageManager.PERMISSION_GRANTED.
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

public static void initializeProcessGlobals() {
    try {
        // Runs the main module's initializeProcessGlobals by reflection; any failure is rethrown
        // unchecked and stops the creation.
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Per-instance views and helpers, recreated by _globals on every new instance.
 */
public PanelWrapper _pnlbg1 = null;
public PanelWrapper _pnlbg2 = null;
public CurlViewWrapper _pageturner = null;
public CurlViewWrapper.TextPaginator _pager = null;
public CustomNotification _cn = null;
public LabelWrapper _lblprogress = null;
public ProgressBarWrapper _prgbar = null;
public TypefaceWrapper _font = null;
/**
 * References to the app's other modules; this file reads _main for the device type and _modmyfunc
 * for the data folder and the label helper.
 */
public httputils2service _httputils2service = null;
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
}
