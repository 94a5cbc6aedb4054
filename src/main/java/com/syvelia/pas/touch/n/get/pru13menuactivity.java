/*
 * Shows a scrollable grid of election menu items and sends each pick to another screen, an ebook
 * viewer, a browser or a voter-number prompt. Lifecycle callbacks create a process-wide BA, wait
 * for the first layout, then raise named events such as activity_create and activity_resume, which
 * the static underscore methods handle. Those handlers reach the live instance only through
 * mostCurrent, which is set in onCreate and onResume and cleared in onPause. _globals runs before
 * _activity_create, creating the view objects and assigning the item ids the menu uses.
 */
package com.syvelia.pas.touch.n.get;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import de.amberhome.dashboard.DashboardWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class pru13menuactivity
  extends Activity implements B4AActivity
{
  /**
   * Instance the static handlers act on; it is null between onPause and the next onResume or
   * onCreate.
   */
  public static pru13menuactivity mostCurrent;
  /**
   * Set once WaitForLayout sees a non-zero width; reset to false in each onCreate so the poll runs
   * again for a new instance.
   */
  static boolean afterFirstLayout;
  /**
   * True until the first activity_create of the process has been raised; passed to that event and
   * used for the SHELL check.
   */
  static boolean isFirst = true;
  /**
   * One BA per process, created by the first onCreate and kept across instances; every lifecycle
   * hook and event goes through it.
   */
  public static BA processBA;
  /**
   * Weak reference to an instance paused without finishing, so the next onCreate can finish it;
   * cleared in onDestroy.
   */
  public static WeakReference<Activity> previousOne;
  public static final boolean fullScreen = false;
  public static final boolean includeTitle = false;
  /**
   * Lazily cached answer to whether an activity_keypress handler exists; null means not yet
   * checked.
   */
  private Boolean onKeySubExist = null;
  /**
   * Same lazy cache for the activity_keyup handler.
   */
  private Boolean onKeyUpSubExist = null;
  /**
   * Wraps this instance for event raising; built in afterFirstLayout, so it is null until the
   * first layout.
   */
  ActivityWrapper _activity;
  /**
   * Per-instance BA, also null until afterFirstLayout; onResume uses that null to tell the first
   * resume from later ones.
   */
  BA activityBA;
  BALayout layout;
  /**
   * Filled by addMenuItem and created on first add; onCreateOptionsMenu returns false while it is
   * null.
   */
  ArrayList<B4AMenuItem> menuItems;
  /**
   * Id of the last item picked, or -1 for none; _activity_resume reopens the voter prompt when it
   * is 0.
   */
  public static int _menuselected = 0;
  /**
   * The item ids here are all 0 until _globals assigns 0 to 9; _semakpemilih keeps 0, which is
   * also the value _activity_resume tests for.
   */
  public static int _semakpemilih = 0;
  public static int _berita = 0;
  public static int _negaraberkebajikan = 0;
  public static int _bukujingga = 0;
  public static int _manifestopr = 0;
  public static int _youtube = 0;
  public static int _calondun = 0;
  public static int _calonparlimen = 0;
  public static int _resultdun = 0;
  public static int _resultparlimen = 0;
  public Common __c;
  /**
   * View objects created in _globals and set up in _activity_create and _showmenu; the constructor
   * leaves them null.
   */
  public clsmyactionbar _ab;
  public PanelWrapper _pnlbg;
  public ScrollViewWrapper _sv;
  public DashboardWrapper _dashboard;
  /**
   * References to the app's other modules, used here to set their fields and to get the classes to
   * start.
   */
  public httputils2service _httputils2service;
  public main _main;
  public sendpushmessage _sendpushmessage;
  public showgcmactivity _showgcmactivity;
  public radioplayer1activity _radioplayer1activity;
  public modmyfunc _modmyfunc;
  public showinfopemilihactivity _showinfopemilihactivity;
  public webbrowser1activity _webbrowser1activity;
  public mainmenuactivity _mainmenuactivity;
  public pushmessagepreview _pushmessagepreview;
  public extrawebtvmenuactivity _extrawebtvmenuactivity;
  public muslimwebtvmenuactivity _muslimwebtvmenuactivity;
  public pushservice _pushservice;
  public almathurat _almathurat;
  public starter _starter;
  public webtvmenuactivity _webtvmenuactivity;
  public socialmediamenuactivity _socialmediamenuactivity;
  public ebookviewer _ebookviewer;
  public knowpasmenuactivity _knowpasmenuactivity;
  public muslimappsmenuactivity _muslimappsmenuactivity;
  public ebookcat _ebookcat;
  public extranewsmenuactivity _extranewsmenuactivity;
  public newsmenuactivity _newsmenuactivity;
  public ayatruqyah _ayatruqyah;
  public hadith40 _hadith40;
  public ebooklist _ebooklist;
  public hisnulmuslimzikr _hisnulmuslimzikr;
  public stateofficemenuactivity _stateofficemenuactivity;
  public pru13calonparlimen _pru13calonparlimen;
  public pru13calondun _pru13calondun;
  public showinfopemilihpru13 _showinfopemilihpru13;
  public nb _nb;
  public radioplayer2activity _radioplayer2activity;
  public preferences _preferences;
  public videoplayer2activity _videoplayer2activity;
  public extramenuactivity _extramenuactivity;
  public doaquran _doaquran;
  public doaharian _doaharian;
  public showstateofficemapactivity _showstateofficemapactivity;
  public webbrowser2activity _webbrowser2activity;
  public waktusolatactivity _waktusolatactivity;
  public hisnulmuslim _hisnulmuslim;
  public shahihbukharibook _shahihbukharibook;
  public shahihbukharichapter _shahihbukharichapter;
  public shahihbukharicontent _shahihbukharicontent;
  public shahihmuslimcontent _shahihmuslimcontent;
  public shahihmuslimchapter _shahihmuslimchapter;
  public shahihmuslimbook _shahihmuslimbook;
  public fontsettingsactivity _fontsettingsactivity;
  public statemanager _statemanager;
  
  /**
   * Polls every 5 ms until the layout has a width, then pins its layout params to the measured
   * size and runs afterFirstLayout once; it stops quietly if the first layout was already handled
   * or no instance is current.
   */
  static class WaitForLayout
    implements Runnable
  {
    public void run()
    {
      if ((!pru13menuactivity.afterFirstLayout) && (pru13menuactivity.mostCurrent != null))
      {
        if (pru13menuactivity.mostCurrent.layout.getWidth() == 0)
        {
          // Not laid out yet, so the same runnable tries again in 5 ms.
          BA.handler.postDelayed(this, 5L);
        }
        else
        {
          // Replaces the layout params with the measured pixel size, so the root keeps that fixed
          // size from now on.
          pru13menuactivity.mostCurrent.layout.getLayoutParams().height = pru13menuactivity.mostCurrent.layout.getHeight();
          pru13menuactivity.mostCurrent.layout.getLayoutParams().width = pru13menuactivity.mostCurrent.layout.getWidth();
          // Set before the call so a copy of this runnable that runs later does nothing.
          pru13menuactivity.afterFirstLayout = true;
          pru13menuactivity.mostCurrent.afterFirstLayout();
        }
      }
    }
  }
  
  /**
   * Raises activity_resume on a later message for every resume after the first, but only if the
   * instance it was made for is still mostCurrent when it runs; the weak reference does not keep a
   * finished instance alive.
   */
  private static class ResumeMessage
    implements Runnable
  {
    private final WeakReference<Activity> activity;
    
    public ResumeMessage(Activity paramActivity)
    {
      this.activity = new WeakReference<Activity>(paramActivity);
    }
    
    public void run()
    {
      pru13menuactivity current = pru13menuactivity.mostCurrent;
      if ((current == null) || (current != this.activity.get())) {
        return;
      }
      pru13menuactivity.processBA.setActivityPaused(false);
      BA.LogInfo("** Activity (pru13menuactivity) Resume **");
      if (current == pru13menuactivity.mostCurrent) {
        pru13menuactivity.processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
      }
    }
  }
  
  /**
   * Starts every module reference and view field at null; _globals creates the view objects later.
   */
  public pru13menuactivity()
  {
    this.__c = null;
    
    this._ab = null;
    
    this._pnlbg = null;
    this._sv = null;
    this._dashboard = null;
    
    this._httputils2service = null;
    this._main = null;
    this._sendpushmessage = null;
    this._showgcmactivity = null;
    this._radioplayer1activity = null;
    this._modmyfunc = null;
    this._showinfopemilihactivity = null;
    this._webbrowser1activity = null;
    this._mainmenuactivity = null;
    this._pushmessagepreview = null;
    this._extrawebtvmenuactivity = null;
    this._muslimwebtvmenuactivity = null;
    this._pushservice = null;
    this._almathurat = null;
    this._starter = null;
    this._webtvmenuactivity = null;
    this._socialmediamenuactivity = null;
    this._ebookviewer = null;
    this._knowpasmenuactivity = null;
    this._muslimappsmenuactivity = null;
    this._ebookcat = null;
    this._extranewsmenuactivity = null;
    this._newsmenuactivity = null;
    this._ayatruqyah = null;
    this._hadith40 = null;
    this._ebooklist = null;
    this._hisnulmuslimzikr = null;
    this._stateofficemenuactivity = null;
    this._pru13calonparlimen = null;
    this._pru13calondun = null;
    this._showinfopemilihpru13 = null;
    this._nb = null;
    this._radioplayer2activity = null;
    this._preferences = null;
    this._videoplayer2activity = null;
    this._extramenuactivity = null;
    this._doaquran = null;
    this._doaharian = null;
    this._showstateofficemapactivity = null;
    this._webbrowser2activity = null;
    this._waktusolatactivity = null;
    this._hisnulmuslim = null;
    this._shahihbukharibook = null;
    this._shahihbukharichapter = null;
    this._shahihbukharicontent = null;
    this._shahihmuslimcontent = null;
    this._shahihmuslimchapter = null;
    this._shahihmuslimbook = null;
    this._fontsettingsactivity = null;
    this._statemanager = null;
  }
  
  /**
   * Class passed to StartActivity by callers and handed to the action bar in _showactionbar.
   */
  public static Class<?> getObject()
  {
    return pru13menuactivity.class;
  }
  
  /**
   * Raises the globals event so _globals runs, recreating the view objects and item ids for this
   * instance.
   */
  private static void initializeGlobals()
  {
    processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
  }
  
  /**
   * Calls initializeProcessGlobals on the class named main in the application's package by
   * reflection; any failure, including a missing class or method, is rethrown wrapped in a
   * RuntimeException.
   */
  public static void initializeProcessGlobals()
  {
    try
    {
      Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
    }
    catch (Exception localException)
    {
      throw new RuntimeException(localException);
    }
  }
  
  /**
   * Handles action bar clicks; 99 is the id given to the cancel icon in _showactionbar and closes
   * the activity, while other ids do nothing.
   */
  public static String _ab_itemclicked(int paramInt)
    throws Exception
  {
    switch (paramInt)
    {
    case 99: 
      mostCurrent._activity.Finish();
      break;
    default: 
      break;
    }
    return "";
  }
  
  public static String _activity_create(boolean paramBoolean)
    throws Exception
  {
    // The action bar goes first; the panel below is placed at y = 42 dip so it sits under the
    // bar's 42 dip height.
    _showactionbar();
    mostCurrent._pnlbg.Initialize(mostCurrent.activityBA, "");
    mostCurrent._pnlbg.setColor(Colors.RGB(0, 96, 0));
    // The panel fills the screen below the bar: on an 800 px tall screen at density 1 it is 800 -
    // 42 = 758 px tall.
    mostCurrent._activity.AddView(mostCurrent._pnlbg.getObject(), 0, Common.DipToCurrent(42), Common.PerXToCurrent(100.0F, mostCurrent.activityBA), Common.PerYToCurrent(100.0F, mostCurrent.activityBA) - Common.DipToCurrent(42));
    // The scroll view's inner panel starts at the outer panel's height; _showmenu later replaces
    // it with the dashboard's total height.
    mostCurrent._sv.Initialize(mostCurrent.activityBA, mostCurrent._pnlbg.getHeight());
    // Placed 10 dip down and 15 dip shorter than the panel, so in the 758 px example it is 743 px
    // tall.
    mostCurrent._pnlbg.AddView(mostCurrent._sv.getObject(), 0, Common.DipToCurrent(10), mostCurrent._pnlbg.getWidth(), mostCurrent._pnlbg.getHeight() - Common.DipToCurrent(15));
    // _showmenu must come after the scroll view is added, since it sizes the items from that view.
    _showmenu();
    return "";
  }
  
  /**
   * Back finishes the activity; false is returned for every key, and HandleKeyDelayed.runDirectly,
   * seeing false with the back key, also calls finish.
   */
  public static boolean _activity_keypress(int paramInt)
    throws Exception
  {
    if (paramInt == KeyCodes.KEYCODE_BACK) {
      mostCurrent._activity.Finish();
    }
    return false;
  }
  
  public static String _activity_pause(boolean paramBoolean)
    throws Exception
  {
    return "";
  }
  
  /**
   * Reopens the voter-number prompt when the last pick was Semak Pemilih (id 0). _globals starts
   * _menuselected at -1, so the first resume after create does not prompt; after a search it is
   * still 0 and the prompt shows again on return, while cancelling sets it to -1 and ends the
   * cycle.
   */
  public static String _activity_resume()
    throws Exception
  {
    if (_menuselected == 0) {
      _carianspr();
    }
    return "";
  }
  
  /**
   * Shared click handler for the dashboard buttons: each button's tag is its item panel, and the
   * label at child index 1 of that panel carries the item id as its tag.
   */
  public static String _button1_click()
    throws Exception
  {
    ButtonWrapper localButtonWrapper = new ButtonWrapper();
    PanelWrapper localPanelWrapper = new PanelWrapper();
    localButtonWrapper.setObject((Button)Common.Sender(mostCurrent.activityBA));
    localPanelWrapper.setObject((ViewGroup)localButtonWrapper.getTag());
    // The panel is set to magenta, modmyfunc._wait is called with 0.2, and the panel is made
    // transparent again before the item is dispatched.
    localPanelWrapper.setColor(Colors.Magenta);
    modmyfunc._wait(mostCurrent.activityBA, 0.2F);
    localPanelWrapper.setColor(Colors.Transparent);
    LabelWrapper localLabelWrapper = new LabelWrapper();
    localLabelWrapper.setObject((TextView)localPanelWrapper.GetView(1).getObject());
    // The tag value, for example 6 for Calon DUN, goes through _mainmenu_itemclick like any other
    // pick.
    _mainmenu_itemclick((int)BA.ObjectToNumber(localLabelWrapper.getTag()));
    return "";
  }
  
  /**
   * Asks for an identity card number; a non-empty answer is stored upper-cased in
   * showinfopemilihpru13 with _isloaded cleared, and that screen is started. A cancelled dialog
   * sets _menuselected to -1 so _activity_resume does not ask again.
   */
  public static String _carianspr()
    throws Exception
  {
    String str = _getnokp();
    if (!str.equals("")) {
      showinfopemilihpru13._isloaded = false;
      showinfopemilihpru13._nokp = str.toUpperCase();
      Common.StartActivity(processBA, showinfopemilihpru13.getObject());
    } else {
      _menuselected = -1;
    }
    return "";
  }
  
  /**
   * Returns the trimmed entry, or an empty string when the dialog is closed without Semak; blank
   * entries show the dialog again instead of returning.
   */
  public static String _getnokp()
    throws Exception
  {
    String str;
    InputDialog localInputDialog = new InputDialog();
    localInputDialog.setInput("");
    // Keeps asking until a number is entered or the dialog is cancelled
    do
    {
      int i = localInputDialog.Show("Sila masukkan No. K/P", "Semak Pemilih", "Semak", "Batal", "", mostCurrent.activityBA, Common.LoadBitmap(File.getDirAssets(), "icon/menu/extras/semakpemilih.png").getObject());
      // Any response other than POSITIVE, including the Batal button, ends the prompt with an
      // empty string.
      if (i != DialogResponse.POSITIVE) {
        return "";
      }
      str = localInputDialog.getInput().trim();
    } while (str.equals(""));
    return str;
  }
  
  /**
   * Runs on each creation through initializeGlobals. The ids 0 to 9 are the values carried by the
   * dashboard buttons and matched in _mainmenu_itemclick; _resultdun and _resultparlimen get ids
   * but no button in _showmenu.
   */
  public static String _globals()
    throws Exception
  {
    mostCurrent._ab = new clsmyactionbar();
    mostCurrent._pnlbg = new PanelWrapper();
    mostCurrent._sv = new ScrollViewWrapper();
    mostCurrent._dashboard = new DashboardWrapper();
    // -1 means nothing picked yet, so the first _activity_resume after create does not open the
    // prompt.
    _menuselected = -1;
    _semakpemilih = 0;
    _berita = 1;
    _negaraberkebajikan = 2;
    _bukujingga = 3;
    _manifestopr = 4;
    _youtube = 5;
    _calondun = 6;
    _calonparlimen = 7;
    _resultdun = 8;
    _resultparlimen = 9;
    return "";
  }
  
  /**
   * Records the pick, then dispatches on it. BA.switchObjectToInt gives the position of the id in
   * the array below, not the id itself: Buku Jingga has id 3 but sits third, so it lands on case
   * 2, and Negara Berkebajikan, id 2, lands on case 7. The array order and case numbers must
   * change together.
   */
  public static String _mainmenu_itemclick(int paramInt)
    throws Exception
  {
    // Stored first so _activity_resume can check it when this screen comes back.
    _menuselected = paramInt;
    switch (BA.switchObjectToInt(Integer.valueOf(paramInt), new Object[] { Integer.valueOf(_semakpemilih), Integer.valueOf(_berita), Integer.valueOf(_bukujingga), Integer.valueOf(_calondun), Integer.valueOf(_calonparlimen), Integer.valueOf(_resultdun), Integer.valueOf(_resultparlimen), Integer.valueOf(_negaraberkebajikan), Integer.valueOf(_manifestopr), Integer.valueOf(_youtube) }))
    {
    case 0: 
      _carianspr();
      break;
    case 1: 
      // Shown in the internal browser screen, with its external-browser flag set to true.
      _openwebbrowser("Berita PRU13", "http://output71.rssinclude.com/output?type=direct&id=672080&hash=44c46564d6e74a3afa17bf97e94e8979", true);
      break;
    case 2: 
      // Each ebook case fills the viewer's settings fields before starting it; _isfirsttime is set
      // to true on every open, and the page count differs per book, 31 here and 38 in case 8.
      mostCurrent._ebookviewer._isfirsttime = true;
      mostCurrent._ebookviewer._basefolder = "ebooks/pr/manifesto";
      mostCurrent._ebookviewer._booktitle = "Buku Jingga Pakatan Rakyat";
      mostCurrent._ebookviewer._bookcode = "PR002";
      mostCurrent._ebookviewer._filetype = ".gif";
      mostCurrent._ebookviewer._filenameprefix = "page";
      mostCurrent._ebookviewer._downloadurl = "https://drive.google.com/uc?export=download&id=0B1q1BGH-5CC1cnRrTVdpM1VsRzg";
      mostCurrent._ebookviewer._left2right = false;
      mostCurrent._ebookviewer._totalpages = 31;
      Common.StartActivity(processBA, mostCurrent._ebookviewer.getObject());
      break;
    case 3: 
      Common.StartActivity(processBA, mostCurrent._pru13calondun.getObject());
      break;
    case 4: 
      Common.StartActivity(processBA, mostCurrent._pru13calonparlimen.getObject());
      break;
    case 5: 
      // Results open in the device browser through an intent, not in the internal browser screen.
      _openexternalwebbrowser("Keputusan DUN", "https://docs.google.com/a/org.example/spreadsheet/pub?key=0AmL_F8vEX0fJdEhVRjhUeTN6ODFxeVA0ZVRfTE5RUlE&single=true&gid=14&output=html");
      break;
    case 6: 
      _openexternalwebbrowser("Keputusan Parlimen", "https://docs.google.com/a/org.example/spreadsheet/pub?key=0AmL_F8vEX0fJdFdpeWlRYmIyWFZaTXQwT0FEVWZvMGc&single=true&gid=19&output=html");
      break;
    case 7: 
      Common.StartActivity(processBA, mostCurrent._nb.getObject());
      break;
    case 8: 
      mostCurrent._ebookviewer._isfirsttime = true;
      mostCurrent._ebookviewer._basefolder = "ebooks/pr/manifesto";
      mostCurrent._ebookviewer._booktitle = "Manifesto Pakatan Rakyat PRU13";
      mostCurrent._ebookviewer._bookcode = "PR001";
      mostCurrent._ebookviewer._filetype = ".gif";
      mostCurrent._ebookviewer._filenameprefix = "page";
      mostCurrent._ebookviewer._downloadurl = "https://drive.google.com/uc?export=download&id=0B1q1BGH-5CC1SmRlU1JqSUxLQzA";
      mostCurrent._ebookviewer._left2right = false;
      mostCurrent._ebookviewer._totalpages = 38;
      Common.StartActivity(processBA, mostCurrent._ebookviewer.getObject());
      break;
    case 9: 
      // Opens in the YouTube app or a browser, as decided in _openyoutube.
      _openyoutube("http://www.youtube.com/user/TvPRU13");
      break;
    default: 
      // Reached when the id matches none of the ten array entries.
      Common.Msgbox(BA.ObjectToCharSequence("Belum siap lagi daaaa !!!"), BA.ObjectToCharSequence("A T T E N T I O N"), mostCurrent.activityBA);
      break;
    }
    return "";
  }
  
  /**
   * Starts the system browser at the given URL through PhoneIntents.OpenBrowser.
   */
  public static String _openexternalwebbrowser(String paramString1,String paramString2)
    throws Exception
  {
    new Phone.PhoneIntents();
    
    Common.StartActivity(processBA, Phone.PhoneIntents.OpenBrowser(paramString2));

    return "";
  }
  
  /**
   * Configures the internal browser screen and then starts it: the home URL is set, the current
   * URL cleared, zoom set to 150 and the x and y values reset to 0, so each open gets a fresh set
   * of values.
   */
  public static String _openwebbrowser(String paramString1, String paramString2, boolean paramBoolean)
    throws Exception
  {
    mostCurrent._webbrowser1activity._useexternalbrowser = paramBoolean;
    mostCurrent._webbrowser1activity._title = paramString1;
    mostCurrent._webbrowser1activity._currenturl = "";
    mostCurrent._webbrowser1activity._homeurl = paramString2;
    mostCurrent._webbrowser1activity._zoompct = 150;
    mostCurrent._webbrowser1activity._x = 0;
    mostCurrent._webbrowser1activity._y = 0;
    Common.StartActivity(processBA, mostCurrent._webbrowser1activity.getObject());
    return "";
  }
  
  /**
   * Asks modmyfunc._checkpackage about the YouTube app package; on true,
   * modmyfunc._openyoutubechannel gets the URL, otherwise the URL goes to the system browser.
   */
  public static String _openyoutube(String paramString)
    throws Exception
  {
    if (mostCurrent._modmyfunc._checkpackage(mostCurrent.activityBA, "com.google.android.youtube")) {
      mostCurrent._modmyfunc._openyoutubechannel(mostCurrent.activityBA, paramString);
    }
    else
    {
      new Phone.PhoneIntents();

      Common.StartActivity(processBA, Phone.PhoneIntents.OpenBrowser(paramString));
    }
    return "";
  }
  
  /**
   * Keeps no process-level state; the static item ids are assigned in _globals instead.
   */
  public static String _process_globals()
    throws Exception
  {
    return "";
  }
  
  /**
   * Sets up the action bar 42 dip high on this activity, titled Menu PRU13, with one cancel icon
   * registered as action 99, which _ab_itemclicked handles.
   */
  public static String _showactionbar()
    throws Exception
  {
    BitmapDrawable localBitmapDrawable = new BitmapDrawable();
    // The icon is loaded from the assets folder and wrapped as a drawable before it is added as an
    // action.
    localBitmapDrawable.Initialize(mostCurrent.__c.LoadBitmap(mostCurrent.__c.File.getDirAssets(), "icon/action2/ic_action_cancel.png").getObject());
    mostCurrent._ab._initialize(mostCurrent.activityBA, mostCurrent._activity, getObject(), "AB", 0, Common.DipToCurrent(42), Common.DipToCurrent(42));
    mostCurrent._ab._settitle("Menu PRU13");
    mostCurrent._ab._addaction(99, localBitmapDrawable);
    return "";
  }
  
  /**
   * Fills the dashboard with eight buttons, one per id, added in this call order, then sizes the
   * scroll view's inner panel to fit them.
   */
  public static String _showmenu()
    throws Exception
  {
    // Item height comes from modmyfunc._calcdashboarditemheight2 given the scroll view as a panel;
    // the same height i is used for every button and for the total height.
    int i = modmyfunc._calcdashboarditemheight2(mostCurrent.activityBA, (PanelWrapper)AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)mostCurrent._sv.getObject()));
    mostCurrent._dashboard.Initialize(mostCurrent.activityBA, "");
    modmyfunc._adddashboardbutton2(mostCurrent.activityBA, mostCurrent._dashboard, i, _semakpemilih, "Semak Pemilih", "icon/menu/extras/semakpemilih.png");
    modmyfunc._adddashboardbutton2(mostCurrent.activityBA, mostCurrent._dashboard, i, _berita, "Berita", "icon/menu/main/rss48b.png");
    modmyfunc._adddashboardbutton2(mostCurrent.activityBA, mostCurrent._dashboard, i, _calondun, "Calon DUN", "icon/menu/pru13/calondun.png");
    modmyfunc._adddashboardbutton2(mostCurrent.activityBA, mostCurrent._dashboard, i, _calonparlimen, "Calon Parlimen", "icon/menu/pru13/calonparlimen.png");
    modmyfunc._adddashboardbutton2(mostCurrent.activityBA, mostCurrent._dashboard, i, _negaraberkebajikan, "Negara Berkebajikan", "icon/menu/pru13/nb.png");
    modmyfunc._adddashboardbutton2(mostCurrent.activityBA, mostCurrent._dashboard, i, _bukujingga, "Buku Jingga", "icon/menu/pru13/bukujingga.png");
    modmyfunc._adddashboardbutton2(mostCurrent.activityBA, mostCurrent._dashboard, i, _manifestopr, "Manifesto PR", "icon/menu/pru13/manifesto-pr.png");
    modmyfunc._adddashboardbutton2(mostCurrent.activityBA, mostCurrent._dashboard, i, _youtube, "Youtube", "icon/menu/main/youtube48.png");
    // j is the total height for all added items, based on the dashboard's view count, so it must
    // be computed after the last button.
    int j = modmyfunc._calcdashboardallitemsheight(mostCurrent.activityBA, mostCurrent._dashboard.getNumberOfViews(), 
      (PanelWrapper)AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)mostCurrent._sv.getObject()), i);
    int k = j > mostCurrent._sv.getPanel().getHeight() ? Common.DipToCurrent(5) : Common.DipToCurrent(5);
    // The inner panel takes that total, so the view scrolls once it exceeds the visible height;
    // the dashboard then fills the panel from y = k.
    mostCurrent._sv.getPanel().setHeight(j);
    mostCurrent._sv.getPanel().AddView(mostCurrent._dashboard.getObject(), 0, k, mostCurrent._sv.getWidth(), mostCurrent._sv.getPanel().getHeight());
    return "";
  }
  
  /**
   * Collects options-menu items; the list is created on first use and read in onCreateOptionsMenu.
   */
  public void addMenuItem(B4AMenuItem paramB4AMenuItem)
  {
    if (this.menuItems == null) {
      this.menuItems = new ArrayList<B4AMenuItem>();
    }
    this.menuItems.add(paramB4AMenuItem);
  }
  
  /**
   * Runs once the root layout has its size: builds this instance's BA and ActivityWrapper, runs
   * globals, then raises activity_create and the first activity_resume. Returns at once if another
   * instance became current while waiting.
   */
  private void afterFirstLayout()
  {
    if (this != mostCurrent) {
      return;
    }
    this.activityBA = new BA(this, this.layout, processBA, "com.syvelia.pas.touch.n.get", "com.syvelia.pas.touch.n.get.pru13menuactivity");
    // Published so process-level code can reach this instance's BA; onCreate cleared it until now.
    processBA.sharedProcessBA.activityBA = new WeakReference<BA>(this.activityBA);
    // View ids restart from 0 for each new instance.
    ViewWrapper.lastId = 0;
    this._activity = new ActivityWrapper(this.activityBA, "activity");
    Msgbox.isDismissing = false;
    // Shell-mode branch: SHELL is raised only on the first creation, then CREATE with this
    // instance's objects, after which the wrapper is reinitialized.
    if (BA.isShellModeRuntimeCheck(processBA))
    {
      if (isFirst) {
        processBA.raiseEvent2(null, true, "SHELL", false);
      }
      processBA.raiseEvent2(null, true, "CREATE", true, "com.syvelia.pas.touch.n.get.pru13menuactivity", processBA, this.activityBA, this._activity, Common.Density, mostCurrent);
      this._activity.reinitializeForShell(this.activityBA, "activity");
    }
    // Process globals go before instance globals, and both before activity_create, because the
    // create handler uses the objects _globals makes.
    initializeProcessGlobals();
    initializeGlobals();
    
    BA.LogInfo("** Activity (pru13menuactivity) Create, isFirst = " + isFirst + " **");
    processBA.raiseEvent2(null, true, "activity_create", false, new Object[] { Boolean.valueOf(isFirst) });
    // Cleared after the event, so the create handler still sees true on the first run.
    isFirst = false;
    // Checked again because mostCurrent can change while the create handler runs; the first resume
    // is then skipped for this instance.
    if (this != mostCurrent) {
      return;
    }
    processBA.setActivityPaused(false);
    BA.LogInfo("** Activity (pru13menuactivity) Resume **");
    // The first resume is raised here rather than through ResumeMessage, since onResume ran before
    // activityBA existed.
    processBA.raiseEvent(null, "activity_resume", new Object[0]);
    // invalidateOptionsMenu is called by reflection and only on API 11 or later, so the menu is
    // rebuilt with the items added during create; failures are only printed.
    if (Build.VERSION.SDK_INT >= 11)
    {
      try
      {
        Activity.class.getMethod("invalidateOptionsMenu", new Class[0]).invoke(this, new Object[0]);
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
      }
    }
  }
  
  /**
   * The result goes to the BA first, then to any onactivityresult hook with the request and result
   * codes; the Intent is not passed to the hook.
   */
  protected void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
  {
    processBA.onActivityResult(paramInt1, paramInt2, paramIntent);
    processBA.runHook("onactivityresult", this, new Object[] { Integer.valueOf(paramInt1), Integer.valueOf(paramInt2) });
  }
  
  /**
   * Builds the options menu: enables the action bar home button when an
   * activity_actionbarhomeclick handler exists, lets an oncreateoptionsmenu hook take over, and
   * otherwise adds each collected item with its icon and click listener.
   */
  public boolean onCreateOptionsMenu(Menu paramMenu)
  {
    super.onCreateOptionsMenu(paramMenu);
    try
    {
      if (processBA.subExists("activity_actionbarhomeclick")) {
        // Reflection keeps the ActionBar calls off older API levels where the class is missing;
        // any failure is printed and menu building goes on.
        Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", new Class[] { Boolean.TYPE }).invoke(getClass().getMethod("getActionBar", new Class[0]).invoke(this, new Object[0]), new Object[] { Boolean.valueOf(true) });
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    
    // A hook returning true replaces the item loop below entirely.
    if (processBA.runHook("oncreateoptionsmenu", this, new Object[] { paramMenu })) {
      return true;
    }
    
    if (this.menuItems == null) {
      return false;
    }
    
    for (B4AMenuItem localB4AMenuItem : this.menuItems)
    {
      MenuItem localMenuItem = paramMenu.add(localB4AMenuItem.title);
      if (localB4AMenuItem.drawable != null) {
        localMenuItem.setIcon(localB4AMenuItem.drawable);
      }
      if (Build.VERSION.SDK_INT >= 11)
      {
        try
        {
          if (localB4AMenuItem.addToBar) {
            // 1 is the show-as-action-if-room flag, so items marked addToBar go to the action bar
            // when space allows.
            MenuItem.class.getMethod("setShowAsAction", new Class[] { Integer.TYPE }).invoke(localMenuItem, new Object[] { Integer.valueOf(1) });
          }
        }
        catch (Exception localException2)
        {
          localException2.printStackTrace();
        }
      }
      // Event names are lower-cased with BA.cul before the listener appends _click.
      localMenuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(localB4AMenuItem.eventName.toLowerCase(BA.cul)));
    }
    return true;
  }
  
  /**
   * The first creation in the process builds processBA; later ones finish a leftover paused
   * instance. The window then drops its title, a fresh BALayout becomes the content, and the wait
   * for its first layout starts.
   */
  public void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    mostCurrent = this;
    if (processBA == null)
    {
      processBA = new BA(getApplicationContext(), null, null, "com.syvelia.pas.touch.n.get", "com.syvelia.pas.touch.n.get.pru13menuactivity");
      processBA.loadHtSubs(getClass());
      BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
    }
    else if (previousOne != null)
    {
      Activity localActivity = previousOne.get();
      if ((localActivity != null) && (localActivity != this))
      {
        BA.LogInfo("Killing previous instance (pru13menuactivity).");
        localActivity.finish();
      }
    }
    // Marked paused until the first resume is raised in afterFirstLayout.
    processBA.setActivityPaused(true);
    processBA.runHook("oncreate", this, null);
    // Feature 1 is Window.FEATURE_NO_TITLE; it must be requested before setContentView.
    getWindow().requestFeature(1);
    // Cleared so nothing reaches an old instance's BA until afterFirstLayout publishes the new
    // one.
    processBA.sharedProcessBA.activityBA = null;
    this.layout = new BALayout(this);
    setContentView(this.layout);
    // Reset so WaitForLayout runs afterFirstLayout for this new instance.
    afterFirstLayout = false;
    WaitForLayout waitForLayout = new WaitForLayout();
    // StarterHelper.startFromActivity receives the runnable too; only when it returns true is the
    // poll posted here after 5 ms.
    if (ServiceHelper.StarterHelper.startFromActivity(processBA, waitForLayout, false)) {
      BA.handler.postDelayed(waitForLayout, 5L);
    }
  }
  
  /**
   * Order: the onkeydown hook first, then activity_keypress if a handler exists, then the platform
   * default.
   */
  public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent)
  {
    if (processBA.runHook("onkeydown", this, new Object[] { Integer.valueOf(paramInt), paramKeyEvent })) {
      return true;
    }
    if (this.onKeySubExist == null) {
      this.onKeySubExist = Boolean.valueOf(processBA.subExists("activity_keypress"));
    }
    if (this.onKeySubExist.booleanValue())
    {
      // On newer platforms the back key is handled on a later message
      if ((paramInt == 4) && (Build.VERSION.SDK_INT >= 18))
      {
        HandleKeyDelayed localHandleKeyDelayed = new HandleKeyDelayed();
        localHandleKeyDelayed.kc = paramInt;
        BA.handler.post(localHandleKeyDelayed);
        return true;
      }
      // Other keys, and back on older API levels, are handled at once; a true result consumes the
      // key.
      if (new HandleKeyDelayed().runDirectly(paramInt)) {
        return true;
      }
    }
    return super.onKeyDown(paramInt, paramKeyEvent);
  }
  
  /**
   * A null or true result from activity_keyup consumes the key; only false lets the platform
   * handle it.
   */
  public boolean onKeyUp(int paramInt, KeyEvent paramKeyEvent)
  {
    if (processBA.runHook("onkeyup", this, new Object[] { Integer.valueOf(paramInt), paramKeyEvent })) {
      return true;
    }
    if (this.onKeyUpSubExist == null) {
      this.onKeyUpSubExist = Boolean.valueOf(processBA.subExists("activity_keyup"));
    }
    if (this.onKeyUpSubExist.booleanValue())
    {
      Boolean localBoolean = (Boolean)processBA.raiseEvent2(this._activity, false, "activity_keyup", false, new Object[] { Integer.valueOf(paramInt) });
      if ((localBoolean == null) || (localBoolean.booleanValue())) {
        return true;
      }
    }
    return super.onKeyUp(paramInt, paramKeyEvent);
  }
  
  public void onNewIntent(Intent paramIntent)
  {
    super.onNewIntent(paramIntent);
    setIntent(paramIntent);
    processBA.runHook("onnewintent", this, new Object[] { paramIntent });
  }
  
  /**
   * android.R.id.home is the action bar home button; other items go to the default, since their
   * clicks are already wired through B4AMenuItemsClickListener.
   */
  public boolean onOptionsItemSelected(MenuItem paramMenuItem)
  {
    if (paramMenuItem.getItemId() == android.R.id.home) {
      processBA.raiseEvent(null, "activity_actionbarhomeclick", new Object[0]);
      return true;
    }
    return super.onOptionsItemSelected(paramMenuItem);
  }
  
  /**
   * Does nothing when called before afterFirstLayout built _activity, or for an instance that is
   * no longer current. Otherwise open message boxes are dismissed, activity_pause is raised with
   * whether the activity is finishing, and mostCurrent is cleared.
   */
  public void onPause()
  {
    super.onPause();
    if (this._activity == null) {
      return;
    }
    if (this != mostCurrent) {
      return;
    }
    Msgbox.dismiss(true);
    BA.LogInfo("** Activity (pru13menuactivity) Pause, UserClosed = " + this.activityBA.activity.isFinishing() + " **");
    if (mostCurrent != null) {
      processBA.raiseEvent2(this._activity, true, "activity_pause", false, new Object[] { Boolean.valueOf(this.activityBA.activity.isFinishing()) });
    }
    processBA.setActivityPaused(true);
    mostCurrent = null;
    // An instance paused without finishing is remembered so the next onCreate can finish it.
    if (!this.activityBA.activity.isFinishing()) {
      previousOne = new WeakReference<Activity>(this);
    }
    Msgbox.isDismissing = false;
    processBA.runHook("onpause", this, null);
  }
  
  public void onDestroy()
  {
    super.onDestroy();
    // previousOne is cleared on every destroy, whichever instance it points to.
    previousOne = null;
    processBA.runHook("ondestroy", this, null);
  }
  
  /**
   * Always returns true so the menu is shown; the hook may change it first.
   */
  public boolean onPrepareOptionsMenu(Menu paramMenu)
  {
    super.onPrepareOptionsMenu(paramMenu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] { paramMenu });
    return true;
  }
  
  /**
   * Raises one activity_permissionresult per permission with its name and whether its grant result
   * was 0, PackageManager.PERMISSION_GRANTED; for example, two permissions with results 0 and -1
   * give true, then false.
   */
  public void onRequestPermissionsResult(int paramInt, String[] paramArrayOfString, int[] paramArrayOfInt)
  {
    for (int i = 0; i < paramArrayOfString.length; i++)
    {
      Object[] localObjects = { paramArrayOfString[i], Boolean.valueOf(paramArrayOfInt[i] == 0) };
      processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, localObjects);
    }
  }
  
  /**
   * The first resume of an instance happens before activityBA exists and is raised in
   * afterFirstLayout; later resumes post a ResumeMessage, so activity_resume runs after this
   * callback returns.
   */
  public void onResume()
  {
    super.onResume();
    mostCurrent = this;
    Msgbox.isDismissing = false;
    if (this.activityBA != null)
    {
      BA.handler.post(new ResumeMessage(mostCurrent));
    }
    processBA.runHook("onresume", this, null);
  }
  
  protected void onStart()
  {
    super.onStart();
    processBA.runHook("onstart", this, null);
  }
  
  protected void onStop()
  {
    super.onStop();
    processBA.runHook("onstop", this, null);
  }
  
  public void onWindowFocusChanged(boolean paramBoolean)
  {
    super.onWindowFocusChanged(paramBoolean);
    // Forwarded only when an activity_windowfocuschanged handler exists.
    if (processBA.subExists("activity_windowfocuschanged")) {
      processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, new Object[] { Boolean.valueOf(paramBoolean) });
    }
  }
  
  /**
   * Raises the item's event name plus _click with the item title as sender; for example, an event
   * name already lower-cased to refresh raises refresh_click.
   */
  private class B4AMenuItemsClickListener
    implements MenuItem.OnMenuItemClickListener
  {
    private final String eventName;
    
    public B4AMenuItemsClickListener(String paramString)
    {
      this.eventName = paramString;
    }
    
    public boolean onMenuItemClick(MenuItem paramMenuItem)
    {
      processBA.raiseEventFromUI(paramMenuItem.getTitle(), new StringBuilder(String.valueOf(this.eventName)).append("_click").toString(), new Object[0]);
      return true;
    }
  }
  
  /**
   * Runs activity_keypress either at once through runDirectly or on a later message through run,
   * with kc holding the key code for the delayed case.
   */
  private class HandleKeyDelayed
    implements Runnable
  {
    int kc;
    
    private HandleKeyDelayed() {}
    
    public void run()
    {
      runDirectly(this.kc);
    }
    
    /**
     * Returns true when the key is consumed. A false result from the handler leaves the key
     * unconsumed, except for back (4), where the activity is finished and true is returned; a null
     * or true result consumes it.
     */
    public boolean runDirectly(int paramInt)
    {
      Boolean localBoolean = (Boolean)processBA.raiseEvent2(pru13menuactivity.this._activity, false, "activity_keypress", false, new Object[] { Integer.valueOf(paramInt) });
      if ((localBoolean != null) && (!localBoolean.booleanValue()))
      {
        if (paramInt == 4)
        {
          pru13menuactivity.this.finish();
          return true;
        }
      }
      else {
    	  return true;
      }
      return false;
    }
  }
}
