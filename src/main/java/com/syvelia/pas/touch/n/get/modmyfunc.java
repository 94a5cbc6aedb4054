/*
 * Shared static helpers for the app's screens: dashboard menus of icon buttons sized to fit the
 * screen, styled form widgets, settings kept in the SQLite file syscfg.dat, launching other apps
 * and shares through intents, and small text, bitmap and cipher utilities. _readconfig must run
 * before the settings helpers, because it creates and seeds the tables they read and fills the
 * shared statics _gcm_isregistered and _datafolder. A dashboard works in four steps:
 * _showentrylist loads JSON entries and adds one button per entry through _adddashboardbutton2,
 * every button raises Button1_Click, _pressedbuttonid recovers the entry index, and _openentry
 * opens that entry. Most methods start activities with the caller's processBA when it is set,
 * otherwise with the caller's BA.
 */
package com.syvelia.pas.touch.n.get;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import com.madelephantstudios.MESShareLibrary.MESShareLibrary;

@SuppressWarnings("deprecation")
public class modmyfunc {
	/**
	 * The module's only instance; _openyoutubechannel2, _youtubeplayer2 and _shareimage3 reach
	 * other modules through its fields.
	 */
	private static modmyfunc mostCurrent = new modmyfunc();
	/**
	 * Copy of GCM.Is_Registered; _readconfig loads it and _gcm_updatestatus changes it only after
	 * its table update succeeds.
	 */
	public static String _gcm_isregistered = "";
	/**
	 * Only reset by _process_globals within this module.
	 */
	public static int _defaultbrowser = 0;
	/**
	 * Folder for downloaded data. _readconfig sets it and falls back to the internal
	 * downloadeddata folder when the stored value is N, empty or not writable; _setdatafolder also
	 * sets it.
	 */
	public static String _datafolder = "";
	/**
	 * References to the app's other modules; of these, only _webbrowser2activity and _starter are
	 * read in this module, through mostCurrent.
	 */
	public Common __c = null;
	public httputils2service _httputils2service = null;
	public main _main = null;
	public sendpushmessage _sendpushmessage = null;
	public showgcmactivity _showgcmactivity = null;
	public radioplayer1activity _radioplayer1activity = null;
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
	 * Record of account details held as three strings. Initialize must run before use, because it
	 * marks IsInitialized and turns the null strings into empty ones.
	 */
	public static class _accounts {
		public boolean IsInitialized;
		public String Emails;
		public String PhoneNumbers;
		public String Names;

		public void Initialize() {
			IsInitialized = true;
			Emails = "";
			PhoneNumbers = "";
			Names = "";
		}
		/**
		 * Renders the fields through the framework's generic type formatter.
		 */
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

	/**
	 * A code module has no object of its own, so asking for one always throws.
	 */
	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}
	/**
	 * Creates _btn with the event prefix _eventhandler, places it on _page at the given pixel
	 * bounds, and gives it centred black 14-size text over a background that depends on its state.
	 * The caller's wrapper is initialized in place, so it stays usable for later changes. The
	 * method always returns an empty string.
	 */
	public static String  _addbutton2(BA _ba,anywheresoftware.b4a.objects.PanelWrapper _page,String _eventhandler,anywheresoftware.b4a.objects.ButtonWrapper _btn,String _caption,int _left,int _top,int _width,int _height) throws Exception{
		// Initialize must come before AddView and the setters, because the wrapper holds no view
		// until then.
		_btn.Initialize(_ba,_eventhandler);
		_page.AddView((android.view.View)(_btn.getObject()),_left,_top,_width,_height);
		_btn.setGravity(Gravity.CENTER + Gravity.CENTER_VERTICAL);
		_btn.setText(BA.ObjectToCharSequence(_caption));
		_btn.setTextColor(Colors.Black);
		_btn.setTextSize((float) (14));
		anywheresoftware.b4a.objects.drawable.GradientDrawable _gd1 = null;
		anywheresoftware.b4a.objects.drawable.GradientDrawable _gd2 = null;
		anywheresoftware.b4a.objects.drawable.StateListDrawable _r2 = null;
		int _c1 = 0;
		int _c2 = 0;
		int _c3 = 0;
		anywheresoftware.b4a.objects.drawable.ColorDrawable _r3 = null;
		// Two gradient colours serve the enabled and pressed looks; the third colour serves the
		// disabled look.
		_c1 = Colors.RGB((int) (255),(int) (216),(int) (221));
		_c2 = Colors.RGB((int) (255),(int) (14),(int) (64));
		_c3 = Colors.RGB((int) (128),(int) (128),(int) (128));
		_gd1 = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
		// The enabled look runs from _c1 at the top to _c2 at the bottom. The pressed look built
		// next uses the same colours from bottom to top, and both have a 5 dip corner radius.
		_gd1.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{_c1,_c2});
		_gd1.setCornerRadius(Common.DipToCurrent((int) (5)));
		_gd2 = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
		_gd2.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"BOTTOM_TOP"),new int[]{_c1,_c2});
		_gd2.setCornerRadius(Common.DipToCurrent((int) (5)));
		_r3 = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
		// The disabled look is a flat _c3 fill whose corner radius of 5 is passed without
		// DipToCurrent, unlike the gradients.
		_r3.Initialize(_c3,(int) (5));
		_r2 = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
		_r2.Initialize();
		_r2.AddState(android.R.attr.state_enabled,_gd1.getObject());
		_r2.AddState(android.R.attr.state_pressed,_gd2.getObject());
		// A negative state id matches when that state is absent, so this entry applies to a
		// disabled button.
		_r2.AddState(-android.R.attr.state_enabled,_r3.getObject());
		// Any state not matched above falls back to the enabled gradient.
		_r2.AddCatchAllState(_gd1.getObject());
		_btn.setBackground(_r2.getObject());
		return "";
	}
	/**
	 * Adds _lblcat to _page as a heading with bold 18-size text, left aligned and vertically
	 * centred, with fixed background and text colours. It is initialized with an empty event name,
	 * so it raises no events.
	 */
	public static String  _addcategory2(BA _ba,anywheresoftware.b4a.objects.PanelWrapper _page,anywheresoftware.b4a.objects.LabelWrapper _lblcat,String _caption,int _leftpos,int _toppos,int _hwidth,int _vhight) throws Exception{
		_lblcat.Initialize(_ba,"");
		_page.AddView((android.view.View)(_lblcat.getObject()),_leftpos,_toppos,_hwidth,_vhight);
		_lblcat.setColor(Colors.RGB((int) (240),(int) (230),(int) (140)));
		_lblcat.setTextColor(Colors.RGB((int) (139),(int) (0),(int) (0)));
		_lblcat.setTextSize((float) (18));
		_lblcat.setTypeface(Common.Typeface.DEFAULT_BOLD);
		_lblcat.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		_lblcat.setText(BA.ObjectToCharSequence(_caption));
		return "";
	}
	/**
	 * Builds one dashboard cell and adds it to _dashobj. The cell is a transparent panel 124 by 98
	 * dip holding a 48 dip square icon button and a caption label below it. The button's tag
	 * points at its panel and the label's tag holds _buttonid, which is what _pressedbuttonid
	 * reads back on a click. All buttons share the event prefix Button1, and _iconname is loaded
	 * from the assets folder.
	 */
	public static String  _adddashboardbutton(BA _ba,de.amberhome.dashboard.DashboardWrapper _dashobj,int _buttonid,String _buttoncaption,String _iconname) throws Exception{
		anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
		anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
		anywheresoftware.b4a.objects.LabelWrapper _lblcaption = null;
		_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
		_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
		_lblcaption = new anywheresoftware.b4a.objects.LabelWrapper();
		_pnl.Initialize(_ba,"");
		_pnl.setColor(Colors.Transparent);			
		_btn.Initialize(_ba,"Button1");
		_btn.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(Common.File.getDirAssets(),_iconname).getObject()));
		_btn.setTag(_pnl.getObject());
		// The icon sits 4 dip from the top and 36 dip from the left, which centres the 48 dip icon
		// over the 120 dip caption width (36 + 48 + 36 = 120).
		_pnl.AddView((android.view.View)(_btn.getObject()),Common.DipToCurrent((int) (9+27)),Common.DipToCurrent((int) (4)),Common.DipToCurrent((int) (12+36)),Common.DipToCurrent((int) (12+36)));
		_lblcaption.Initialize(_ba,"");
		_lblcaption.setTextSize((float) (16));
		_lblcaption.setTextColor(Colors.White);
		_lblcaption.setText(BA.ObjectToCharSequence(_buttoncaption));
		_lblcaption.setTag(_buttonid);			
		_lblcaption.setGravity(Gravity.CENTER_HORIZONTAL);
		// The label is added after the button, so it is child 1 of the panel; _pressedbuttonid
		// depends on this order.
		_pnl.AddView((android.view.View)(_lblcaption.getObject()),Common.DipToCurrent((int) (0+2)),Common.DipToCurrent((int) (54)),Common.DipToCurrent((int) (96+24)),Common.DipToCurrent((int) (32+8)));
		// Cells made here are always 98 dip tall; _adddashboardbutton2 instead stretches each cell
		// to a given row height.
		_dashobj.AddView((android.view.View)(_pnl.getObject()),Common.DipToCurrent((int) (108+16)),Common.DipToCurrent((int) (82+16)));
		return "";
	}
	/** The mark before the label of a Sahih book or chapter: a star when it is saved as favourite (1). */
	public static String  _favouritemark(BA _ba,int _favourite) throws Exception{
		if (_favourite==1) {
			return "★ ";}
		return "";
	}
	/** Adds a menu screen's green panel below its 42dip bar, with a scroll view for the dashboard. */
	public static String  _addmenupanel(BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activity,anywheresoftware.b4a.objects.PanelWrapper _pnlbg,anywheresoftware.b4a.objects.ScrollViewWrapper _sv) throws Exception{
		_pnlbg.Initialize(_ba,"");
		_pnlbg.setColor(Colors.RGB((int) (0),(int) (96),(int) (0)));
		// The panel spans the full width and the height left under the 42 dip bar. For example, on
		// a screen 640 px tall at one pixel per dip it is 598 px tall.
		_activity.AddView((android.view.View)(_pnlbg.getObject()),(int) (0),Common.DipToCurrent((int) (42)),Common.PerXToCurrent((float) (100),_ba),(int) (Common.PerYToCurrent((float) (100),_ba)-Common.DipToCurrent((int) (42))));
		// The scroll view's inner panel starts as tall as the background panel; _showentrylist
		// later resizes it to fit all items.
		_sv.Initialize(_ba,_pnlbg.getHeight());
		// The scroll view is placed 10 dip from the top and loses 15 dip of height, which leaves 5
		// dip of the green panel showing below it.
		_pnlbg.AddView((android.view.View)(_sv.getObject()),(int) (0),Common.DipToCurrent((int) (10)),_pnlbg.getWidth(),(int) (_pnlbg.getHeight()-Common.DipToCurrent((int) (15))));
		return "";
	}
	/**
	 * For the Button1_Click of a dashboard made with _adddashboardbutton2: briefly highlights the
	 * pressed item and returns its id, which the caption label (child 1 of the button's panel) keeps
	 * in its tag.
	 */
	public static int  _pressedbuttonid(BA _ba) throws Exception{
		anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
		anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
		_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
		// Sender is the button that raised Button1_Click, so this has to be called from within
		// that event handler.
		_btn.setObject((android.widget.Button)(Common.Sender(_ba)));
		_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
		// The panel comes from the button's tag, which the dashboard builders set when the cell
		// was made.
		_pnl.setObject((android.view.ViewGroup)(_btn.getTag()));
		_pnl.setColor(Colors.Magenta);
		// _wait keeps processing events for about 200 ms, so the magenta highlight is drawn before
		// it is cleared.
		_wait(_ba,(float) (0.2));
		_pnl.setColor(Colors.Transparent);
		return (int)(BA.ObjectToNumber(_pnl.GetView((int) (1)).getTag()));
	}
	/**
	 * Lists the entries (title and URL) under _key of the JSON file _file in the assets as dashboard
	 * buttons in _sv, each button's id being the entry's position, and returns the entries.
	 */
	public static anywheresoftware.b4a.objects.collections.List  _showentrylist(BA _ba,anywheresoftware.b4a.objects.ScrollViewWrapper _sv,de.amberhome.dashboard.DashboardWrapper _dashboard,String _file,String _key,String _iconname) throws Exception{
		anywheresoftware.b4a.objects.collections.JSONParser _json = null;
		anywheresoftware.b4a.objects.collections.List _entries = null;
		anywheresoftware.b4a.objects.collections.Map _map2 = null;
		anywheresoftware.b4a.objects.PanelWrapper _svpanel = null;
		int _itemheight = 0;
		int _i = 0;
		_json = new anywheresoftware.b4a.objects.collections.JSONParser();
		// The whole asset file is read and parsed. Its root must be a JSON object whose _key holds
		// an array of objects; each object needs a title, and _openentry also reads its url.
		_json.Initialize(Common.File.ReadString(Common.File.getDirAssets(),_file));
		_entries = new anywheresoftware.b4a.objects.collections.List();
		_entries.setObject((java.util.List)(_json.NextObject().Get((Object)(_key))));
		// The scroll view is wrapped as a panel so that its width and height can be passed to the
		// size helpers.
		_svpanel = (anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_sv.getObject())));
		// Every row gets the same height from _calcdashboarditemheight2, so the rows fill the
		// visible area evenly.
		_itemheight = _calcdashboarditemheight2(_ba,_svpanel);
		// The dashboard is initialized here, so the caller passes one that is not yet initialized;
		// no event name is given.
		_dashboard.Initialize(_ba,"");
		for (_i = 0; _i <= _entries.getSize()-1; _i++) {
			_map2 = new anywheresoftware.b4a.objects.collections.Map();
			_map2.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_entries.Get(_i)));
			// The loop index becomes the button id, which is exactly the position that _openentry
			// later takes.
			_adddashboardbutton2(_ba,_dashboard,_itemheight,_i,BA.ObjectToString(_map2.Get((Object)("title"))),_iconname);
		}
		// the inner panel is as tall as all the items, so the lower ones can be scrolled to
		_sv.getPanel().setHeight(_calcdashboardallitemsheight(_ba,_dashboard.getNumberOfViews(),_svpanel,_itemheight));
		_sv.getPanel().AddView((android.view.View)(_dashboard.getObject()),Common.DipToCurrent((int) (5)),(int) (0),_sv.getWidth(),_sv.getPanel().getHeight());
		return _entries;
	}
	/** Opens the entry at _position of a list that _showentrylist returned in webbrowser1activity. */
	public static String  _openentry(BA _ba,anywheresoftware.b4a.objects.collections.List _entries,int _position) throws Exception{
		anywheresoftware.b4a.objects.collections.Map _map2 = null;
		_map2 = new anywheresoftware.b4a.objects.collections.Map();
		_map2.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_entries.Get(_position)));
		// Sets the browser screen's static fields before starting it: browse inside the app, show
		// the entry's title as the caption, start with no current page, and use the entry's url as
		// the home page. If _position is outside the list, Get throws before anything is set.
		webbrowser1activity._useexternalbrowser = Common.False;
		webbrowser1activity._title = BA.ObjectToString(_map2.Get((Object)("title")));
		webbrowser1activity._currenturl = "";
		webbrowser1activity._homeurl = BA.ObjectToString(_map2.Get((Object)("url")));
		Common.StartActivity(_ba.processBA!=null ? _ba.processBA : _ba,webbrowser1activity.getObject());
		return "";
	}
	/**
	 * Uses the same cell layout as _adddashboardbutton, but wraps the 124 by 98 dip cell in a
	 * transparent container _dpheight pixels tall and centres it vertically there. Each row can
	 * then stretch to the height from _calcdashboarditemheight2 while the icon and caption keep
	 * their size. The id still sits on child 1 of the inner panel, which is the panel the button's
	 * tag points to.
	 */
	public static String  _adddashboardbutton2(BA _ba,de.amberhome.dashboard.DashboardWrapper _dashobj,int _dpheight,int _buttonid,String _buttoncaption,String _iconname) throws Exception{
		anywheresoftware.b4a.objects.PanelWrapper _pnlcontainer = null;
		anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
		anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
		anywheresoftware.b4a.objects.LabelWrapper _lblcaption = null;
		int _topoffset = 0;
		_pnlcontainer = new anywheresoftware.b4a.objects.PanelWrapper();
		_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
		_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
		_lblcaption = new anywheresoftware.b4a.objects.LabelWrapper();
		_pnl.Initialize(_ba,"");
		_pnl.setColor(Colors.Transparent);			
		_btn.Initialize(_ba,"Button1");
		_btn.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(Common.File.getDirAssets(),_iconname).getObject()));
		_btn.setTag(_pnl.getObject());
		_pnl.AddView((android.view.View)(_btn.getObject()),Common.DipToCurrent((int) (9+27)),Common.DipToCurrent((int) (4)),Common.DipToCurrent((int) (12+36)),Common.DipToCurrent((int) (12+36)));
		_lblcaption.Initialize(_ba,"");
		_lblcaption.setTextSize((float) (16));
		_lblcaption.setTextColor(Colors.White);
		_lblcaption.setText(BA.ObjectToCharSequence(_buttoncaption));
		_lblcaption.setTag(_buttonid);			
		_lblcaption.setGravity(Gravity.CENTER_HORIZONTAL);
		_pnl.AddView((android.view.View)(_lblcaption.getObject()),Common.DipToCurrent((int) (0+2)),Common.DipToCurrent((int) (54)),Common.DipToCurrent((int) (96+24)),Common.DipToCurrent((int) (32+8)));
		// The offset is half the spare height above the cell. For example, _dpheight 122 at one
		// pixel per dip gives (122 - 98) / 2 = 12 px. A _dpheight smaller than 98 dip gives a
		// negative offset.
		_topoffset = (int) ((_dpheight-Common.DipToCurrent((int) (82+16)))/(double)(2));			 						
		_pnlcontainer.Initialize(_ba,"");
		_pnlcontainer.setColor(Colors.Transparent);
		_pnlcontainer.AddView((android.view.View)(_pnl.getObject()),(int) (0),_topoffset,Common.DipToCurrent((int) (108+16)),Common.DipToCurrent((int) (82+16)));
		// The dashboard receives the container, so its rows are _dpheight tall.
		_dashobj.AddView((android.view.View)(_pnlcontainer.getObject()),Common.DipToCurrent((int) (108+16)),_dpheight);
		return "";
	}
	/**
	 * Variant of _adddashboardbutton2 that loads the icon from the folder _iconpath instead of
	 * always from the assets.
	 */
	public static String  _adddashboardbutton3(BA _ba,de.amberhome.dashboard.DashboardWrapper _dashobj,int _dpheight,int _buttonid,String _buttoncaption,String _iconpath,String _iconname) throws Exception{
		anywheresoftware.b4a.objects.PanelWrapper _pnlcontainer = null;
		anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
		anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
		anywheresoftware.b4a.objects.LabelWrapper _lblcaption = null;
		int _topoffset = 0;
		_pnlcontainer = new anywheresoftware.b4a.objects.PanelWrapper();
		_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
		_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
		_lblcaption = new anywheresoftware.b4a.objects.LabelWrapper();
		// An empty folder means the assets folder, which matches the other two builders.
		if (_iconpath.equals("")) {
			_iconpath = Common.File.getDirAssets();
		};
		_pnl.Initialize(_ba,"");
		_pnl.setColor(Colors.Transparent);			
		_btn.Initialize(_ba,"Button1");
		_btn.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(_iconpath,_iconname).getObject()));
		_btn.setTag(_pnl.getObject());
		_pnl.AddView((android.view.View)(_btn.getObject()),Common.DipToCurrent((int) (9+27)),Common.DipToCurrent((int) (4)),Common.DipToCurrent((int) (12+36)),Common.DipToCurrent((int) (12+36)));
		_lblcaption.Initialize(_ba,"");
		_lblcaption.setTextSize((float) (16));
		_lblcaption.setTextColor(Colors.White);
		_lblcaption.setText(BA.ObjectToCharSequence(_buttoncaption));
		_lblcaption.setTag(_buttonid);			
		_lblcaption.setGravity(Gravity.CENTER_HORIZONTAL);
		_pnl.AddView((android.view.View)(_lblcaption.getObject()),Common.DipToCurrent((int) (0+2)),Common.DipToCurrent((int) (54)),Common.DipToCurrent((int) (96+24)),Common.DipToCurrent((int) (32+8)));
		_topoffset = (int) ((_dpheight-Common.DipToCurrent((int) (82+16)))/(double)(2));			 						
		_pnlcontainer.Initialize(_ba,"");
		_pnlcontainer.setColor(Colors.Transparent);
		_pnlcontainer.AddView((android.view.View)(_pnl.getObject()),(int) (0),_topoffset,Common.DipToCurrent((int) (108+16)),Common.DipToCurrent((int) (82+16)));
		_dashobj.AddView((android.view.View)(_pnlcontainer.getObject()),Common.DipToCurrent((int) (108+16)),_dpheight);
		return "";
	}
	/**
	 * Adds a caption label for a form field, with yellow 14-size text pinned to the bottom left so
	 * that it sits right above the field placed under it; _id is the text shown.
	 */
	public static String  _addinputlabel2(BA _ba,anywheresoftware.b4a.objects.PanelWrapper _page,anywheresoftware.b4a.objects.LabelWrapper _lblinput,String _id,int _leftpos,int _toppos,int _hwidth,int _vhight) throws Exception{
		_lblinput.Initialize(_ba,"");
		_page.AddView((android.view.View)(_lblinput.getObject()),_leftpos,_toppos,_hwidth,_vhight);
		_lblinput.setGravity(Gravity.BOTTOM | Gravity.LEFT);
		_lblinput.setTextColor(Colors.Yellow);				
		_lblinput.setTextSize((float) (14));
		_lblinput.setText(BA.ObjectToCharSequence(_id));
		return "";
	}
	/**
	 * Adds a multi-line EditText with the event prefix _eventhandler, a white background with 2
	 * dip corners and _id as its first text, inset 3 dip from the top and bottom of the given
	 * slot. It returns the height the caller should advance by. That is _vhight - 6 by default;
	 * when the text is taller than the slot, it is the measured height less 6 dip, after the field
	 * has grown to that height.
	 */
	public static int  _addinputtext1(BA _ba,anywheresoftware.b4a.objects.PanelWrapper _page,String _eventhandler,anywheresoftware.b4a.objects.EditTextWrapper _etinput,String _id,int _leftpos,int _toppos,int _hwidth,int _vhight) throws Exception{
		int _adjvhight = 0;
		anywheresoftware.b4a.objects.drawable.ColorDrawable _cdinput = null;
		anywheresoftware.b4a.objects.StringUtils _su = null;
		_adjvhight = (int) (_vhight-6);
		_cdinput = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
		_cdinput.Initialize(Colors.White,Common.DipToCurrent((int) (2)));
		_etinput.Initialize(_ba,_eventhandler);
		_page.AddView((android.view.View)(_etinput.getObject()),_leftpos,_toppos+Common.DipToCurrent((int) (3)),_hwidth,_vhight-Common.DipToCurrent((int) (6)));
		_etinput.setSingleLine(false);
		_etinput.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		_etinput.setTextSize((float) (16));
		_etinput.setText(BA.ObjectToCharSequence(_id));
		_etinput.setBackground((android.graphics.drawable.Drawable)(_cdinput.getObject()));
		_etinput.setTextColor(Colors.Black);					
		// Blank or whitespace-only text skips the measuring, so the default height stands.
		if (_id.trim().equals("") == false) {
			_su = new anywheresoftware.b4a.objects.StringUtils();
			// Measuring the text plus a newline leaves room for one extra line. At one pixel per
			// dip with _vhight 50, a measured 80 gives a field height and return value of 74, and
			// a measured 40 keeps the slot and returns 44.
			_adjvhight = _su.MeasureMultilineTextHeight((android.widget.TextView)(_etinput.getObject()),BA.ObjectToCharSequence(_id+"\n"));
			if (_adjvhight>_vhight) {
				_etinput.setHeight(_adjvhight-Common.DipToCurrent((int) (6)));
				_adjvhight = _adjvhight-Common.DipToCurrent((int) (6));
			}
			else {
				_adjvhight = (int) (_vhight-6);
			};
		};
		return _adjvhight;
	}
	/**
	 * Counterpart of _addinputtext1 with the same slot inset, styling and white background. It
	 * leaves the line mode as initialized, never measures the text and never resizes the field.
	 */
	public static String  _addinputtext2(BA _ba,anywheresoftware.b4a.objects.PanelWrapper _page,String _eventhandler,anywheresoftware.b4a.objects.EditTextWrapper _etinput,String _id,int _leftpos,int _toppos,int _hwidth,int _vhight) throws Exception{
		anywheresoftware.b4a.objects.drawable.ColorDrawable _cdinput = null;
		_cdinput = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
		_cdinput.Initialize(Colors.White,Common.DipToCurrent((int) (2)));
		_etinput.Initialize(_ba,_eventhandler);
		_page.AddView((android.view.View)(_etinput.getObject()),_leftpos,_toppos+Common.DipToCurrent((int) (3)),_hwidth,_vhight-Common.DipToCurrent((int) (6)));
		_etinput.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		_etinput.setTextSize((float) (16));
		_etinput.setText(BA.ObjectToCharSequence(_id));
		_etinput.setBackground((android.graphics.drawable.Drawable)(_cdinput.getObject()));
		_etinput.setTextColor(Colors.Black);		
		return "";
	}
	/**
	 * Sizes the field and computes the return value like _addinputtext1, but keeps the EditText's
	 * own background instead of the white one.
	 */
	public static int  _addinputtext3(BA _ba,anywheresoftware.b4a.objects.PanelWrapper _page,String _eventhandler,anywheresoftware.b4a.objects.EditTextWrapper _etinput,String _id,int _leftpos,int _toppos,int _hwidth,int _vhight) throws Exception{
		int _adjvhight = 0;
		anywheresoftware.b4a.objects.StringUtils _su = null;
		_adjvhight = (int) (_vhight-6);
		_etinput.Initialize(_ba,_eventhandler);
		_page.AddView((android.view.View)(_etinput.getObject()),_leftpos,_toppos+Common.DipToCurrent((int) (3)),_hwidth,_vhight-Common.DipToCurrent((int) (6)));
		_etinput.setSingleLine(false);
		_etinput.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		_etinput.setTextSize((float) (16));
		_etinput.setText(BA.ObjectToCharSequence(_id));
		_etinput.setTextColor(Colors.Black);					 	
		if (_id.trim().equals("") == false) {
			_su = new anywheresoftware.b4a.objects.StringUtils();
			_adjvhight = _su.MeasureMultilineTextHeight((android.widget.TextView)(_etinput.getObject()),BA.ObjectToCharSequence(_id+"\n"));
			if (_adjvhight>_vhight) {
				_etinput.setHeight(_adjvhight-Common.DipToCurrent((int) (6)));
				_adjvhight = _adjvhight-Common.DipToCurrent((int) (6));
			}
			else {
				_adjvhight = (int) (_vhight-6);
			};
		};
		return _adjvhight;
	}
	/**
	 * Adds _cbocategory with _id as its dropdown prompt and 16-size text. Its tag is the number of
	 * views on _page right after it was added, which is its 1-based position there: 5 if the page
	 * held four views before.
	 */
	public static String  _addspinner2(BA _ba,anywheresoftware.b4a.objects.PanelWrapper _page,String _eventhandler,anywheresoftware.b4a.objects.SpinnerWrapper _cbocategory,String _id,int _leftpos,int _toppos,int _hwidth,int _vhight) throws Exception{
		_cbocategory.Initialize(_ba,_eventhandler);
		_page.AddView((android.view.View)(_cbocategory.getObject()),_leftpos,_toppos,_hwidth,_vhight);
		_cbocategory.setPrompt(BA.ObjectToCharSequence(_id));
		_cbocategory.setTag(_page.getNumberOfViews());
		_cbocategory.setTextSize((float) (16));
		return "";
	}
	/**
	 * Builds the path of the downloadeddata folder under the internal files folder, creates that
	 * folder and returns the path; _readconfig uses it as the default data folder.
	 */
	public static String  _assigndefaultdatafolder(BA _ba) throws Exception{
		String _internalpath = "";
		_internalpath = Common.File.getDirInternal()+"/"+"downloadeddata";
		Common.File.MakeDir(Common.File.getDirInternal(),"downloadeddata");
		return _internalpath;
	}
	/**
	 * Returns a row height that splits the panel's height evenly between as many 98 dip rows as
	 * fit. Rows are counted after reserving 40 dip, the leftover is computed after reserving only
	 * 20 dip, and the leftover is then shared between the rows, rounding up. At one pixel per dip,
	 * a height of 500 gives 4 rows (460 / 98), a leftover of 500 - 20 - 392 = 88 and 22 extra per
	 * row, so 120.
	 */
	public static int  _bestfitheight(BA _ba,anywheresoftware.b4a.objects.PanelWrapper _dashobj) throws Exception{
		int _rows = 0;
		int _r = 0;
		int _q = 0;
		_rows = (int) ((_dashobj.getHeight()-Common.DipToCurrent((int) (3+18+4+10+5)))/(double)(Common.DipToCurrent((int) (82+16))));
		_r = _dashobj.getHeight()-Common.DipToCurrent((int) (20))-Common.DipToCurrent((int) (82+16))*_rows;
		if (_r>0) {
			// spread the remaining height over the rows, rounding up
			_q = (int) (_r/(double)(_rows));
			if (_rows*_q<_r) {
				_q = _q+1;
			};
			return _q+Common.DipToCurrent((int) (82+16));
		}
		else {
			return Common.DipToCurrent((int) (82+16));
		}
		
	}
	/**
	 * Returns the total height needed for _totalitems cells of height _currangeheight. The number
	 * of columns is how many 124 dip cells fit the width, the number of rows is items over columns
	 * rounded up, and 10 dip are added; the result is never less than the panel's own height. At
	 * one pixel per dip, a width of 400 gives 3 columns, 7 items need 3 rows, so 3 x 122 + 10 =
	 * 376, raised to the panel height if that is larger.
	 */
	public static int  _calcdashboardallitemsheight(BA _ba,int _totalitems,anywheresoftware.b4a.objects.PanelWrapper _dashobj,int _currangeheight) throws Exception{
		int _x = 0;
		int _y = 0;
		_x = (int) (_dashobj.getWidth()/(double)(Common.DipToCurrent((int) (108+16))));
		_y = (int) (_totalitems/(double)(_x));
		if (_x*_y<_totalitems) {
			_y = _y + 1;
		};
		_y = _y*_currangeheight + Common.DipToCurrent((int) (10));
		if (_y<_dashobj.getHeight()) {
			_y = _dashobj.getHeight();
		};
		return _y;
	}
	/**
	 * Returns a total height rather than a row height. It uses the same column and row count as
	 * _calcdashboardallitemsheight, multiplies the rows by the panel's _bestfitheight, adds no
	 * margin and never goes below the panel's height. For example, 7 items in 3 columns with a 120
	 * px best-fit row give 3 x 120 = 360.
	 */
	public static int  _calcdashboarditemheight(BA _ba,int _mitems,anywheresoftware.b4a.objects.PanelWrapper _dashobj) throws Exception{
		int _x = 0;
		int _y = 0;
		_x = (int) (_dashobj.getWidth()/(double)(Common.DipToCurrent((int) (108+16))));
		_y = (int) (_mitems/(double)(_x));
		if (_x*_y<_mitems) {
			_y = _y + 1;
		};
		_y = _y*_bestfitheight(_ba,_dashobj);
		if (_y<_dashobj.getHeight()) {
			_y = _dashobj.getHeight();
		};
		return _y;
	}
	/**
	 * Row height for _showentrylist: as many 108 dip rows as fit after reserving 10 dip, with the
	 * leftover shared between them and rounded down. At one pixel per dip, a height of 500 gives 4
	 * rows, and (490 - 432) / 4 = 14.5 is truncated to 14, so the result is 122.
	 */
	public static int  _calcdashboarditemheight2(BA _ba,anywheresoftware.b4a.objects.PanelWrapper _dashobj) throws Exception{
		int _rows = 0;
		_rows = (int) ((_dashobj.getHeight()-Common.DipToCurrent((int) (10)))/(double)(Common.DipToCurrent((int) (82+26))));
		return (int) ((_dashobj.getHeight()-Common.DipToCurrent((int) (10))-Common.DipToCurrent((int) (82+26))*_rows)/(double)(_rows))+Common.DipToCurrent((int) (82+26));
	}
	/**
	 * Counts the cells that fit on one screen: 124 dip columns across the full width times 98 dip
	 * rows in the height less 40 dip. At one pixel per dip, a panel 400 by 500 gives 3 x 4 = 12.
	 */
	public static int  _calcdashboarditemperpage(BA _ba,anywheresoftware.b4a.objects.PanelWrapper _dashobj) throws Exception{
		int _itemperpage = 0;
		_itemperpage = (int) (_dashobj.getWidth()/(double)(Common.DipToCurrent((int) (108+16))));
		_itemperpage = _itemperpage*((int) ((_dashobj.getHeight()-Common.DipToCurrent((int) (3+18+4+10+5)))/(double)(Common.DipToCurrent((int) (82+16)))));
		return _itemperpage;
	}
	/**
	 * Returns a column width that spreads the spare width over as many 124 dip columns as fit
	 * after reserving 16 dip, rounded down. At one pixel per dip, a width of 400 gives 3 columns
	 * and (384 - 372) / 3 = 4, so the width is 128.
	 */
	public static int  _calcdashboarditemwidth2(BA _ba,anywheresoftware.b4a.objects.PanelWrapper _dashobj) throws Exception{
		int _c = 0;
		int _w = 0;
		_c = (int) ((_dashobj.getWidth()-Common.DipToCurrent((int) (4+8+4)))/(double)(Common.DipToCurrent((int) (108+16))));
		_w = (int) ((_dashobj.getWidth()-Common.DipToCurrent((int) (4+8+4))-Common.DipToCurrent((int) (108+16))*_c)/(double)(_c))+Common.DipToCurrent((int) (108+16));
		return _w;
	}
	/**
	 * Returns true when _packagename is among the installed package names, using an exact match
	 * through List.IndexOf.
	 */
	public static boolean  _checkpackage(BA _ba,String _packagename) throws Exception{
		anywheresoftware.b4a.phone.PackageManagerWrapper _pm = null;
		anywheresoftware.b4a.objects.collections.List _lstinstalled = null;
		_pm = new anywheresoftware.b4a.phone.PackageManagerWrapper();
		_lstinstalled = new anywheresoftware.b4a.objects.collections.List();
		_lstinstalled = _pm.GetInstalledPackages();
		return _lstinstalled.IndexOf(_packagename)>=0;
	}
	/**
	 * Returns a content URI for the file _fullfilename in _cachedirectory, produced by the
	 * support-library FileProvider for the authority made of the package name plus .provider. That
	 * authority has to be declared as a provider in the app's manifest with a path covering the
	 * folder, otherwise getUriForFile throws.
	 */
	public static Object  _createfileprovideruri(BA _ba,String _cachedirectory,String _fullfilename) throws Exception{
		anywheresoftware.b4j.object.JavaObject _fileprovider = null;
		anywheresoftware.b4j.object.JavaObject _context = null;
		anywheresoftware.b4j.object.JavaObject _f1 = null;
		_fileprovider = new anywheresoftware.b4j.object.JavaObject();
		_context = new anywheresoftware.b4j.object.JavaObject();
		_context.InitializeContext(_ba.processBA!=null ? _ba.processBA : _ba);
		_fileprovider.InitializeStatic("android.support.v4.content.FileProvider");
		_f1 = new anywheresoftware.b4j.object.JavaObject();
		// The file is created as new File(parent, child), so _fullfilename is taken relative to
		// _cachedirectory.
		_f1.InitializeNewInstance("java.io.File",new Object[]{_cachedirectory,_fullfilename});
		return _fileprovider.RunMethod("getUriForFile",new Object[]{_context.getObject(),Common.Application.getPackageName()+".provider",_f1.getObject()});
	}
	/**
	 * Parses _uristring with android.net.Uri.parse through reflection and returns the raw Uri
	 * object.
	 */
	public static Object  _createuri(BA _ba,String _uristring) throws Exception{
		anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
		_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
		return _r.RunStaticMethod("android.net.Uri","parse",new Object[]{_uristring},new String[]{"java.lang.String"});
	}
	/**
	 * Joins the list's items into one CSV line, wrapping each item in double quotes (character 34)
	 * and separating them with commas. For example, a, b, c gives "a","b","c", and an empty list
	 * gives an empty string.
	 */
	public static String  _csvlinestring(BA _ba,anywheresoftware.b4a.objects.collections.List _alinedetail) throws Exception{
		int _k = 0;
		int _cntfieldloop = 0;
		String _csvline = "";
		_cntfieldloop = (int) (_alinedetail.getSize()-1);
		_csvline = "";
		for (_k = 0; _k <= _cntfieldloop; _k++) {
			// Only the first item finds the line empty. Every later item is prefixed with a comma,
			// because a quoted item is never empty.
			if ((_csvline).equals("")) {
				_csvline = BA.ObjectToString(Common.Chr((int) (34)))+BA.ObjectToString(_alinedetail.Get(_k))+BA.ObjectToString(Common.Chr((int) (34)));
			}
			else {
				_csvline = _csvline+","+BA.ObjectToString(Common.Chr((int) (34)))+BA.ObjectToString(_alinedetail.Get(_k))+BA.ObjectToString(Common.Chr((int) (34)));
			}
		}
		return _csvline;
	}
	/**
	 * Reverses _encrypt: the hex text is turned back into bytes, decrypted with AES under the same
	 * key, and read as UTF-8. The key must be derived exactly as in _encrypt, so changing the
	 * passphrase or the digest in one method needs the same change in the other.
	 */
	public static String  _decrypt(BA _ba,String _data) throws Exception{
		anywheresoftware.b4a.agraham.encryption.CipherWrapper.MessageDigestWrapper _m = null;
		anywheresoftware.b4a.agraham.encryption.CipherWrapper.KeyGeneratorWrapper _keygenerator = null;
		byte[] _bkey = null;
		anywheresoftware.b4a.agraham.encryption.CipherWrapper _cipher = null;
		anywheresoftware.b4a.agraham.byteconverter.ByteConverter _bro = null;
		_m = new anywheresoftware.b4a.agraham.encryption.CipherWrapper.MessageDigestWrapper();
		_keygenerator = new anywheresoftware.b4a.agraham.encryption.CipherWrapper.KeyGeneratorWrapper();
		_keygenerator.Initialize("AES");
		// The MD5 digest is 16 bytes long, so the AES key is 128 bits.
		_bkey = _m.GetMessageDigest("YOUR_PASSPHRASE".getBytes("UTF8"),"MD5");
		_keygenerator.KeyFromBytes(_bkey);
		_cipher = new anywheresoftware.b4a.agraham.encryption.CipherWrapper();
		_cipher.Initialize("AES");
		_bro = new anywheresoftware.b4a.agraham.byteconverter.ByteConverter();
		byte[] b;
		b = _bro.HexToBytes(_data);
		b = _cipher.Decrypt(b,_keygenerator.getKey(),false);
		return Common.BytesToString(b,(int) (0),b.length,"UTF8");
	}
	/**
	 * Encrypts the UTF-8 bytes of _data with AES under the key derived from the passphrase's MD5
	 * digest and returns the cipher bytes as a hex string, which is the form _decrypt expects. Hex
	 * doubles the length, so 16 cipher bytes become 32 characters.
	 */
	public static String  _encrypt(BA _ba,String _data) throws Exception{
		anywheresoftware.b4a.agraham.encryption.CipherWrapper.MessageDigestWrapper _m = null;
		anywheresoftware.b4a.agraham.encryption.CipherWrapper.KeyGeneratorWrapper _keygenerator = null;
		byte[] _bkey = null;
		anywheresoftware.b4a.agraham.encryption.CipherWrapper _cipher = null;
		anywheresoftware.b4a.agraham.byteconverter.ByteConverter _bro = null;
		_m = new anywheresoftware.b4a.agraham.encryption.CipherWrapper.MessageDigestWrapper();
		_keygenerator = new anywheresoftware.b4a.agraham.encryption.CipherWrapper.KeyGeneratorWrapper();
		_keygenerator.Initialize("AES");
		_bkey = _m.GetMessageDigest("YOUR_PASSPHRASE".getBytes("UTF8"),"MD5");
		_keygenerator.KeyFromBytes(_bkey);
		_cipher = new anywheresoftware.b4a.agraham.encryption.CipherWrapper();
		_cipher.Initialize("AES");
		_bro = new anywheresoftware.b4a.agraham.byteconverter.ByteConverter();
		byte[] b;
		b = _cipher.Encrypt(_data.getBytes("UTF8"),_keygenerator.getKey(),false);
		return _bro.HexFromBytes(b);
	}
	/**
	 * Estimates a menu's width as the pixel width of _msg in 16-size sans-serif plus a fixed 80
	 * dip (10 + 30 + 10 + 30). The canvas is only used for measuring.
	 */
	public static float  _estimatemenuwidth(BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _calleractivity,String _msg) throws Exception{
		anywheresoftware.b4a.objects.drawable.CanvasWrapper _cv_hidden = null;
		_cv_hidden = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
		_cv_hidden.Initialize(_calleractivity.getObject());
		return (float) (_cv_hidden.MeasureStringWidth(_msg,Common.Typeface.SANS_SERIF,(float) (16))+Common.DipToCurrent((int) (10+30+10+30)));
	}
	/**
	 * Asks the package manager which activity would handle _intent, with flags 0, and returns that
	 * activity's application package name; when nothing resolves it returns an empty string.
	 */
	public static String  _finddefaultapp(BA _ba,anywheresoftware.b4a.objects.IntentWrapper _intent) throws Exception{
		anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
		Object _resolveinfo = null;
		_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
		_r.Target = _r.GetContext(_ba.processBA!=null ? _ba.processBA : _ba);
		_r.Target = _r.RunMethod("getPackageManager");
		_resolveinfo = _r.RunMethod4("resolveActivity",new Object[]{_intent.getObject(),0},new String[]{"android.content.Intent","java.lang.int"});
		if (_resolveinfo==null)
			return "";
		else {
			_r.Target = _resolveinfo;
			_r.Target = _r.GetField("activityInfo");
			_r.Target = _r.GetField("applicationInfo");
			return BA.ObjectToString(_r.GetField("packageName"));
		}		
	}
	/**
	 * Parses _datestring with the pattern yyyy-MM-dd, then renders it with _dateformat, or with
	 * dd-MM-yyyy when _dateformat is empty. An empty _datestring returns an empty string and
	 * leaves the formats alone. DateTime.DateFormat is shared across the process, so after a call
	 * it stays set to the output pattern for any later DateParse or Date call. A string not in
	 * yyyy-MM-dd form makes DateParse throw.
	 */
	public static String  _formatdate2(BA _ba,String _datestring,String _dateformat) throws Exception{
		long _fdate = 0L;
		String _strdate = "";
		_strdate = "";
		if ((_datestring).equals("") == false) {
			anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
			_fdate = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_datestring);
			if ((_dateformat).equals("")) {
				anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd-MM-yyyy");
			}
			else {
				anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat(_dateformat);
			}
			_strdate = anywheresoftware.b4a.keywords.Common.DateTime.Date(_fdate);
		};
		return _strdate;
	}
	/**
	 * Renders _ticks as a time with _timeformat, or with HH:mm:ss when it is empty. Like
	 * _formatdate2, it leaves the shared DateTime time format changed.
	 */
	public static String  _formattime(BA _ba,long _ticks,String _timeformat) throws Exception{
		if ((_timeformat).equals("")) {
			anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm:ss");
		}
		else {
			anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat(_timeformat);
		}
		return anywheresoftware.b4a.keywords.Common.DateTime.Time(_ticks);
	}
	/**
	 * Stores a push message in GCM_History with the current ticks as its timestamp, after turning
	 * every line break into <BR/> so the message can later be shown as HTML. It returns false when
	 * the database cannot be opened or the insert fails. A failed insert also shows a modal error
	 * box with the exception message.
	 */
	public static boolean  _gcm_insertmessage(BA _ba,String _pushmessage) throws Exception{
		anywheresoftware.b4a.sql.SQL _sql = null;
		boolean _res = false;
		_res = true;		
		_sql = new anywheresoftware.b4a.sql.SQL();		
		_pushmessage = _pushmessage.replace("\n","<BR/>");
		_pushmessage = _pushmessage.replace(BA.ObjectToString(Common.Chr((int) (10))),"<BR/>");
		_pushmessage = _pushmessage.replace(BA.ObjectToString(Common.Chr((int) (13))),"<BR/>");
		// The true argument creates syscfg.dat if it does not exist. The tables themselves come
		// from _readconfig, so the insert fails if that has not run.
		_sql.Initialize(Common.File.getDirInternal(),"syscfg.dat",true);
		if (Common.Not(_sql.IsInitialized()) ) { 
			return false;
		};
		try {
			_sql.ExecNonQuery2("INSERT INTO GCM_History (timestamp, Message) VALUES(?,?)",Common.ArrayToList(new Object[]{anywheresoftware.b4a.keywords.Common.DateTime.getNow(),_pushmessage}));
		} catch (Exception e11) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e11);
			_res = false;
			Common.Msgbox2(BA.ObjectToCharSequence(Common.LastException(_ba).getMessage()),BA.ObjectToCharSequence("E R R O R"),"Ok","","",(android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"icon/others/failed.png").getObject()),_ba);
		}
		// This line is reached both after success and after a handled insert error, so the
		// connection is closed either way.
		_sql.Close();
		return _res;
	}
	/**
	 * Writes _registrationstatus into every row of GCM, where _readconfig inserts a single row
	 * when the table is empty. Only if that update succeeds is the value copied into
	 * _gcm_isregistered. Errors are logged rather than shown, and the method then returns false.
	 */
	public static boolean  _gcm_updatestatus(BA _ba,String _registrationstatus) throws Exception{
		anywheresoftware.b4a.sql.SQL _sql = null;
		boolean _res = false;
		_res = true;		
		_sql = new anywheresoftware.b4a.sql.SQL();
		_sql.Initialize(Common.File.getDirInternal(),"syscfg.dat",true);
		if (Common.Not(_sql.IsInitialized()) ) { 
			return false;
		};
		try {
			_sql.ExecNonQuery2("UPDATE GCM SET Is_Registered=?",Common.ArrayToList(new Object[]{_registrationstatus}));
			_gcm_isregistered = _registrationstatus;
		} catch (Exception e9) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e9);
			_res = false;
			Common.Log(Common.LastException(_ba).getMessage());
		}
		_sql.Close();
		return _res;
	}
	public static String  _getdeviceid(BA _ba) throws Exception{
		anywheresoftware.b4a.phone.Phone.PhoneId _phoneid = null;
		_phoneid = new anywheresoftware.b4a.phone.Phone.PhoneId();
		return _phoneid.GetDeviceId();
	}
	/**
	 * Returns the version code of an installed package; the lookup throws for a package that is
	 * not installed.
	 */
	public static int  _getpackageversion(BA _ba,String _packagename) throws Exception{
		anywheresoftware.b4a.phone.PackageManagerWrapper _pm = null;
		_pm = new anywheresoftware.b4a.phone.PackageManagerWrapper();
		return _pm.GetVersionCode(_packagename);
	}
	/**
	 * Opens a geo:<latitude>,<longitude> view intent aimed at one explicit activity component. If
	 * that component is absent, StartActivity throws rather than falling back to another app.
	 */
	public static String  _googleearthview(BA _ba,double _latitude,double _longitude) throws Exception{
		anywheresoftware.b4a.objects.IntentWrapper _inth = null;
		_inth = new anywheresoftware.b4a.objects.IntentWrapper();
		_inth.Initialize(_inth.ACTION_VIEW,"geo:"+BA.NumberToString(_latitude)+","+BA.NumberToString(_longitude));
		_inth.SetComponent("com.google.earth/.EarthActivity");
		anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA!=null ? _ba.processBA : _ba,_inth.getObject());		
		return "";
	}
	/**
	 * Sends the same geo URI as _googleearthview to a different explicit navigation activity.
	 */
	public static String  _googlemapnavigate(BA _ba,double _latitude,double _longitude) throws Exception{
		anywheresoftware.b4a.objects.IntentWrapper _inth = null;
		_inth = new anywheresoftware.b4a.objects.IntentWrapper();
		_inth.Initialize(_inth.ACTION_VIEW,"geo:"+BA.NumberToString(_latitude)+","+BA.NumberToString(_longitude));
		_inth.SetComponent("com.google.android.apps.maps/com.google.android.maps.driveabout.app.DestinationActivity");
		anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA!=null ? _ba.processBA : _ba,_inth.getObject());		
		return "";
	}
	/**
	 * Sends a geo intent with no component set and adds the same point again as a q query; any app
	 * that handles geo URIs can answer.
	 */
	public static String  _googlemapview(BA _ba,double _latitude,double _longitude) throws Exception{
		anywheresoftware.b4a.objects.IntentWrapper _inth = null;
		_inth = new anywheresoftware.b4a.objects.IntentWrapper();
		_inth.Initialize(_inth.ACTION_VIEW,"geo:"+BA.NumberToString(_latitude)+","+BA.NumberToString(_longitude)+"?q="+BA.NumberToString(_latitude)+","+BA.NumberToString(_longitude));
		anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA!=null ? _ba.processBA : _ba,_inth.getObject());		
		return "";
	}
	/**
	 * Builds a google.streetview:cbll=<lat>,<lon> view intent with no component set, so the system
	 * picks the handler.
	 */
	public static String  _googlestreetview(BA _ba,double _latitude,double _longitude) throws Exception{
		anywheresoftware.b4a.objects.IntentWrapper _inth = null;
		_inth = new anywheresoftware.b4a.objects.IntentWrapper();
		_inth.Initialize(_inth.ACTION_VIEW,"google.streetview:cbll="+BA.NumberToString(_latitude)+","+BA.NumberToString(_longitude));
		anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA!=null ? _ba.processBA : _ba,_inth.getObject());		
		return "";
	}
	/**
	 * Views _filename, used unchanged as the intent's data URI, with the APK MIME type, so the
	 * caller has to supply a full URI string.
	 */
	public static String  _installapk(BA _ba,String _filename) throws Exception{
		anywheresoftware.b4a.objects.IntentWrapper _i = null;
		_i = new anywheresoftware.b4a.objects.IntentWrapper();
		_i.Initialize(_i.ACTION_VIEW,_filename);
		_i.SetType("application/vnd.android.package-archive"); 
		Common.StartActivity(_ba.processBA!=null ? _ba.processBA : _ba,_i.getObject());
		return "";
	}
	/**
	 * Converts dip to pixels by hand: the display density times _intvalue, rounded to the nearest
	 * whole number by adding 0.5 before truncating. For example, density 1.5 and a value of 7 give
	 * 10.5 + 0.5 = 11.
	 */
	public static int  _inttodip(BA _ba,int _intvalue) throws Exception{
		anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
		_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
		_r.Target = _r.GetContext(_ba.processBA!=null ? _ba.processBA : _ba);
		_r.Target = _r.RunMethod("getResources");
		_r.Target = _r.RunMethod("getDisplayMetrics");		
		return (int) ((float)(BA.ObjectToNumber( _r.GetField("density")))*_intvalue+0.5);
	}
	/**
	 * Checks _datafolder by writing test.tmp with the text test, reading it back and deleting it.
	 * It returns true only if all three steps succeed and the text read back matches. Any
	 * exception, including one from the delete, makes it return false.
	 */
	public static boolean  _isfolderwritable(BA _ba,String _datafolder) throws Exception{
		String _testtext = "";
		boolean _res = false;
		_res = false;
		try {
			File.WriteString(_datafolder,"test.tmp","test");
			_testtext = File.ReadString(_datafolder,"test.tmp");
			File.Delete(_datafolder,"test.tmp");
		} catch (Exception e5) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e5);
			_res = false;
			return _res;
		}
		if ((_testtext).equals("test")) {
			_res = true;
		};
		return _res;
	}
	/**
	 * Judges a number by its length and leading characters. With 10 characters, the first two are
	 * looked up in the list of 0-prefixed codes. With 11, the first three are looked up in the 60
	 * list or the first two in 011,015. With 12, the first four are looked up in the plus-prefixed
	 * list or the first three in 6011,6015. With 13, the first four are looked up in +6011,+6015.
	 * Each test is a substring search in a comma-separated string, and any other length returns
	 * false.
	 */
	public static boolean  _ismobilephoneno(BA _ba,String _telno) throws Exception{
		if (_telno.length()==10) {
			if ("010,012,013,014,015,016,017,018,019".indexOf(_telno.substring((int) (0),(int) (2)))>=0) {
				return true;
			}
			else {
				return false;
			}
		}
		else if (_telno.length()==11) {
			if ("6010,6012,6013,6014,6016,6017,6018,6019".indexOf(_telno.substring((int) (0),(int) (3)))>=0 || "011,015".indexOf(_telno.substring((int) (0),(int) (2)))>=0) {
				return true;
			}
			else {
				return false;
			}
		}
		else if (_telno.length()==12) {
			if ("+6010,+6012,+6013,+6014,+6016,+6017,+6018,+6019".indexOf(_telno.substring((int) (0),(int) (4)))>=0 || "6011,6015".indexOf(_telno.substring((int) (0),(int) (3)))>=0) {
				return true;
			}
			else {
				return false;
			}
		}
		else if (_telno.length()==13) {
			if ("+6011,+6015".indexOf(_telno.substring((int) (0),(int) (4)))>=0) {
				return true;
			}
			else {
				return false;
			}
		}
		else {
			return false;
		}
	}
	/**
	 * Returns true only when the first row of General has Policy_Accepted equal to Y; a null
	 * column reads as empty and gives false. If the database cannot be opened, it returns false
	 * without running a query. It needs the General row that _readconfig creates.
	 */
	public static boolean  _ispolicyaccepted(BA _ba) throws Exception{
		anywheresoftware.b4a.sql.SQL _sql = null;
		anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
		boolean _pa = false;
		_pa = false;
		_sql = new anywheresoftware.b4a.sql.SQL();
		_sql.Initialize(Common.File.getDirInternal(),"syscfg.dat",true);
		if (_sql.IsInitialized()==true) { 
			_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();	
			_cursor.setObject(_sql.ExecQuery("SELECT Policy_Accepted FROM General"));
			_cursor.setPosition((int) (0));
			if ((modmyfunc._null2string(_ba,_cursor.GetString("Policy_Accepted"))).equals("Y")) {
				_pa = true;
			};
			_cursor.Close();
			_sql.Close();
		};
		return _pa;
	}
	/**
	 * Regex.IsMatch must match the whole string. The pattern allows lower-case letters only, so an
	 * address with capital letters is rejected unless the caller lowercases it first.
	 */
	public static boolean  _isvalidemail(BA _ba,String _email) throws Exception{
		return anywheresoftware.b4a.keywords.Common.Regex.IsMatch("[a-z0-9!#$%&'*+/=?^_`{|}~-]+(?:\\.[a-z0-9!#$%&'*+/=?^_`{|}~-]+)*@(?:[a-z0-9](?:[a-z0-9-]*[a-z0-9])?\\.)+[a-z0-9](?:[a-z0-9-]*[a-z0-9])?",_email);
	}
	/**
	 * Reads the five font sizes of one reading module from the first row of the table named by
	 * _modulename. The name is lower-cased, which SQLite accepts because table names ignore case.
	 * The sizes go into a map keyed by their column names. If the database cannot be opened, the
	 * returned map is left uninitialized. The table and its row come from _readconfig, and
	 * _modulename is joined into the SQL text, so it must be one of those table names.
	 */
	public static anywheresoftware.b4a.objects.collections.Map  _loadfontsettings(BA _ba,String _modulename) throws Exception{
		anywheresoftware.b4a.sql.SQL _sql = null;
		anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
		anywheresoftware.b4a.objects.collections.Map _fontsetting = null;
		_sql = new anywheresoftware.b4a.sql.SQL();
		_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
		_fontsetting = new anywheresoftware.b4a.objects.collections.Map();
		_sql.Initialize(Common.File.getDirInternal(),"syscfg.dat",true);
		if (Common.Not(_sql.IsInitialized()) ) { return _fontsetting;};
		_cursor.setObject(_sql.ExecQuery("SELECT * FROM "+_modulename.toLowerCase()));
		_cursor.setPosition((int) (0));
		_fontsetting.Initialize();
		_fontsetting.Put("TitleFontSize",(Object)(_cursor.GetInt("TitleFontSize")));
		_fontsetting.Put("ArabicFontSize",(Object)(_cursor.GetInt("ArabicFontSize")));
		_fontsetting.Put("TransliterationFontSize",(Object)(_cursor.GetInt("TransliterationFontSize")));
		_fontsetting.Put("TranslationFontSize",(Object)(_cursor.GetInt("TranslationFontSize")));
		_fontsetting.Put("ReferenceFontSize",(Object)(_cursor.GetInt("ReferenceFontSize")));
		_cursor.Close();
		_sql.Close();
		return _fontsetting;
	}
	/**
	 * Returns a new bitmap that is _margin pixels larger on every side, with _bmp drawn in the
	 * middle on a transparent background. When _margin is positive, it also draws a rectangle
	 * outline of stroke width _margin in _bordercolor. At one pixel per dip, a 100 by 80 image
	 * with margin 4 becomes 108 by 88, and the outline is centred 3 px in (4 / 2 + 1).
	 */
	public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _makeitnice(BA _ba,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp,int _margin,int _bordercolor) throws Exception{
		anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmp = null;
		anywheresoftware.b4a.objects.drawable.CanvasWrapper _cv = null;
		anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _r = null;
		int _offset = 0;
		_bitmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
		_cv = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
		_r = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
		_bitmp.InitializeMutable(_bmp.getWidth()+_margin*2,_bmp.getHeight()+_margin*2);
		_cv.Initialize2(_bitmp.getObject());
		_cv.DrawColor(Colors.Transparent);
		_r.Initialize(_margin,_margin,_bitmp.getWidth()- _margin,_bitmp.getHeight()- _margin);
		// A null source rectangle draws the whole source bitmap into the destination rectangle,
		// which has the same size as the image.
		_cv.DrawBitmap((android.graphics.Bitmap)(_bmp.getObject()),(android.graphics.Rect)(Common.Null),(android.graphics.Rect)(_r.getObject()));
		if (_margin>0) {
			_offset = (int) (Common.Floor(_margin/(double)(2))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
			_r.Initialize(_offset,_offset,_bitmp.getWidth()-_offset,_bitmp.getHeight()-_offset);
			_cv.DrawRect((android.graphics.Rect)(_r.getObject()),_bordercolor,false,_margin);
		};
		return _bitmp;
	}
	/**
	 * Reaches the private mMediaController field of the given video player object by reflection,
	 * so it depends on that object's internal field name. Showing moves the controller to 100 by
	 * 100 dip and calls show(0), which on Android keeps it visible until it is hidden.
	 */
	public static String  _mediacontrollervisible(BA _ba,Object _videoplayerwrapper,boolean _visible) throws Exception{
		anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
		_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
		_r.Target = _videoplayerwrapper;
		_r.Target = _r.GetField("mMediaController");
		if (_visible) {
			_r.RunMethod2("setLeft",BA.NumberToString(Common.DipToCurrent((int) (100))),"java.lang.int");
			_r.RunMethod2("setTop",BA.NumberToString(Common.DipToCurrent((int) (100))),"java.lang.int");
			_r.RunMethod2("show",BA.NumberToString(0),"java.lang.int");
		}
		else {
			_r.RunMethod2("hide",BA.NumberToString(0),"java.lang.int");
		}
		return "";
	}
	/**
	 * Starts a navigation intent whose query is _targetaddress exactly as given. The text is not
	 * URL-encoded.
	 */
	public static String  _navigatetostreetaddress(BA _ba,String _targetaddress) throws Exception{
		anywheresoftware.b4a.objects.IntentWrapper _i = null;
		_i = new anywheresoftware.b4a.objects.IntentWrapper();
		_i.Initialize(_i.ACTION_VIEW,"google.navigation:q="+_targetaddress);
		_i.SetComponent("googlemaps");
		Common.StartActivity(_ba.processBA!=null ? _ba.processBA : _ba,_i.getObject());
		return "";
	}
	/**
	 * Works like _navigatetostreetaddress, with the query built as _streetname, a comma and
	 * _postcode.
	 */
	public static String  _navigatetostreetlocation(BA _ba,String _streetname,String _postcode) throws Exception{
		anywheresoftware.b4a.objects.IntentWrapper _i = null;
		_i = new anywheresoftware.b4a.objects.IntentWrapper();
		_i.Initialize(_i.ACTION_VIEW,"google.navigation:q="+_streetname+","+_postcode);
		_i.SetComponent("googlemaps");
		Common.StartActivity(_ba.processBA!=null ? _ba.processBA : _ba,_i.getObject());		
		return "";
	}
	/**
	 * Maps a state name to a two-digit code by a case-sensitive substring search in a fixed order,
	 * taking the first match; text containing none of the names gives 99. Because the name only
	 * has to appear inside the text, longer text works: any text that includes KUALA LUMPUR gives
	 * 14. When two names occur, the order of the checks decides.
	 */
	public static String  _negeri2kod(BA _ba,String _negeri) throws Exception{
		String _kod = "";
		_kod = "99";
		if (_negeri.indexOf("JOHOR")>=0) {
			_kod = "01";
		}
		else if (_negeri.indexOf("KEDAH")>=0) {
			_kod = "02";
		}
		else if (_negeri.indexOf("KELANTAN")>=0) {
			_kod = "03";
		}
		else if (_negeri.indexOf("MELAKA")>=0) {
			_kod = "04";
		}
		else if (_negeri.indexOf("NEGERI SEMBILAN")>=0) {
			_kod = "05";
		}
		else if (_negeri.indexOf("PAHANG")>=0) {
			_kod = "06";
		}
		else if (_negeri.indexOf("PULAU PINANG")>=0) {
			_kod = "07";
		}
		else if (_negeri.indexOf("PERAK")>=0) {
			_kod = "08";
		}
		else if (_negeri.indexOf("PERLIS")>=0) {
			_kod = "09";
		}
		else if (_negeri.indexOf("SELANGOR")>=0) {
			_kod = "10";
		}
		else if (_negeri.indexOf("TERENGGANU")>=0) {
			_kod = "11";
		}
		else if (_negeri.indexOf("SABAH")>=0) {
			_kod = "12";
		}
		else if (_negeri.indexOf("SARAWAK")>=0) {
			_kod = "13";
		}
		else if (_negeri.indexOf("KUALA LUMPUR")>=0) {
			_kod = "14";
		}
		else if (_negeri.indexOf("LABUAN")>=0) {
			_kod = "15";
		}
		else if (_negeri.indexOf("PUTRAJAYA")>=0) {
			_kod = "16";
		};
		return _kod;
	}
	/**
	 * Turns a null, such as a NULL column read from a cursor, into an empty string.
	 */
	public static String  _null2string(BA _ba,String _vstring) throws Exception{
		if (_vstring== null) {
			return "";
		}
		else {
			return _vstring;
		}
	}
	/**
	 * Same as _null2string, but with a fallback chosen by the caller.
	 */
	public static String  _null2string2(BA _ba,String _vstring,String _default) throws Exception{
		if (_vstring== null) {
			return _default;
		}
		else {
			return _vstring;
		}
	}
	/**
	 * With _type P it opens the page URI built from _uid; any other type opens one fixed page URI
	 * and ignores _uid. No package is set, so any app that handles the fb scheme may answer.
	 */
	public static String  _openfacebook(BA _ba,String _type,String _uid) throws Exception{
		anywheresoftware.b4a.objects.IntentWrapper _i = null;
		_i = new anywheresoftware.b4a.objects.IntentWrapper();
		_i.Initialize(_i.ACTION_VIEW,(_type).equals("P") ? "fb://page/"+_uid:"fb://page/000000000000000");
		anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA!=null ? _ba.processBA : _ba,(Object)(_i.getObject()));
		return "";
	}
	/**
	 * Chooses the URI by the installed app's version code. At or above 3002850 it opens _url
	 * through the facewebmodal form; below that it uses the profile form with _uid. The version
	 * lookup runs first and throws when the package is missing, and the intent is then restricted
	 * to that package.
	 */
	public static String  _openfacebook2(BA _ba,String _uid,String _url) throws Exception{
		anywheresoftware.b4a.objects.IntentWrapper _i = null;
		_i = new anywheresoftware.b4a.objects.IntentWrapper();
		_i.Initialize(_i.ACTION_VIEW,_getpackageversion(_ba,"com.facebook.katana")>=3002850 ? "fb://facewebmodal/f?href="+_url:"fb://profile/"+_uid);
		_setpackage(_ba,_i,"com.facebook.katana");
		anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA!=null ? _ba.processBA : _ba,_i.getObject());
		return "";
	}
	/**
	 * Sends a plain view intent for _url and lets the system choose the handler.
	 */
	public static String  _openfacebook3(BA _ba,String _url) throws Exception{
		anywheresoftware.b4a.objects.IntentWrapper _i = null;
		_i = new anywheresoftware.b4a.objects.IntentWrapper();
		_i.Initialize(_i.ACTION_VIEW,_url);
		Common.StartActivity(_ba.processBA!=null ? _ba.processBA : _ba,_i.getObject());
		return "";
	}
	/**
	 * Builds a post URI with _postid and _uid inside literal braces and restricts the intent to
	 * the app's package.
	 */
	public static String  _openfacebookpost(BA _ba,String _uid,String _postid) throws Exception{
		anywheresoftware.b4a.objects.IntentWrapper _i = null;
		_i = new anywheresoftware.b4a.objects.IntentWrapper();
		_i.Initialize(_i.ACTION_VIEW,"fb://post/{"+_postid+"}?owner={"+_uid+"}");
		_setpackage(_ba,_i,"com.facebook.katana");
		Common.StartActivity(_ba.processBA!=null ? _ba.processBA : _ba,_i.getObject());
		return "";
	}
	/**
	 * Views _htmlpath as the data with the type text/html, so that an HTML-capable viewer handles
	 * it.
	 */
	public static String  _openhtml(BA _ba,String _htmlpath) throws Exception{
		anywheresoftware.b4a.objects.IntentWrapper _i = null;
		_i = new anywheresoftware.b4a.objects.IntentWrapper();
		_i.Initialize(_i.ACTION_VIEW,_htmlpath);
		_i.SetType("text/html");
		Common.StartActivity(_ba.processBA!=null ? _ba.processBA : _ba,_i.getObject());
		return "";
	}
	/**
	 * Uses _uid as the full data URI and restricts the intent to the app's package.
	 */
	public static String  _openinstagram(BA _ba,String _uid) throws Exception{
		anywheresoftware.b4a.objects.IntentWrapper _i = null;
		_i = new anywheresoftware.b4a.objects.IntentWrapper();
		_i.Initialize(_i.ACTION_VIEW,_uid);
		_setpackage(_ba,_i,"com.instagram.android");
		anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA!=null ? _ba.processBA : _ba,_i.getObject());
		return "";
	}
	/**
	 * Views _url with an explicit profile activity of that app set as the component.
	 */
	public static String  _opentwitter(BA _ba,String _url) throws Exception{
		anywheresoftware.b4a.objects.IntentWrapper _i = null;
		_i = new anywheresoftware.b4a.objects.IntentWrapper();
		_i.Initialize(_i.ACTION_VIEW,_url);
		_i.SetComponent("com.twitter.android/.ProfileActivity");
		anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA!=null ? _ba.processBA : _ba,_i.getObject());
		return "";
	}
	/**
	 * Builds a user URI from _uid and restricts the intent to the app's package.
	 */
	public static String  _opentwitter2(BA _ba,String _uid) throws Exception{
		anywheresoftware.b4a.objects.IntentWrapper _i = null;
		_i = new anywheresoftware.b4a.objects.IntentWrapper();
		_i.Initialize(_i.ACTION_VIEW,"twitter://user?user_id="+_uid);
		_setpackage(_ba,_i,("com.twitter.android"));
		anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA!=null ? _ba.processBA : _ba,_i.getObject());
		return "";
	}
	/**
	 * Sends a mobile channel web URL for _user to an explicit player activity; _openustreamplayer2
	 * differs only in the URL path.
	 */
	public static String  _openustreamplayer(BA _ba,String _user) throws Exception{
		anywheresoftware.b4a.objects.IntentWrapper _i = null;
		_i = new anywheresoftware.b4a.objects.IntentWrapper();		 
		_i.Initialize(_i.ACTION_VIEW,"http://www.ustream.tv/mobile/view/channel/"+_user);
		_i.SetComponent("tv.ustream.ustream/.PhonePlayerScreen");
		anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA!=null ? _ba.processBA : _ba,_i.getObject());
		return "";
	}
	/**
	 * Same explicit player activity as _openustreamplayer, with the plain channel path.
	 */
	public static String  _openustreamplayer2(BA _ba,String _user) throws Exception{
		anywheresoftware.b4a.objects.IntentWrapper _i = null;
		_i = new anywheresoftware.b4a.objects.IntentWrapper();		 
		_i.Initialize(_i.ACTION_VIEW,"http://www.ustream.tv/channel/"+_user);
		_i.SetComponent("tv.ustream.ustream/.PhonePlayerScreen");
		anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA!=null ? _ba.processBA : _ba,_i.getObject());
		return "";
	}
	/**
	 * Views _vid, used as the full data URI, and also puts it under an extra whose name is empty.
	 */
	public static String  _openyoutube(BA _ba,String _vid) throws Exception{
		anywheresoftware.b4a.objects.IntentWrapper _i = null;
		_i = new anywheresoftware.b4a.objects.IntentWrapper();
		_i.Initialize(_i.ACTION_VIEW,_vid);
		_i.SetComponent("com.google.android.youtube.WatchActivity");
		_i.PutExtra("",_vid);
		anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA!=null ? _ba.processBA : _ba,_i.getObject());
		return "";
	}
	/**
	 * Restricts the intent for _url to the app's package, so without that app installed
	 * StartActivity fails instead of falling back to a browser.
	 */
	public static String  _openyoutubechannel(BA _ba,String _url) throws Exception{
		anywheresoftware.b4a.objects.IntentWrapper _i = null;
		_i = new anywheresoftware.b4a.objects.IntentWrapper();		 
		_i.Initialize(_i.ACTION_VIEW,_url);
		_setpackage(_ba,_i,"com.google.android.youtube");
		anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA!=null ? _ba.processBA : _ba,_i.getObject());
		return "";
	}
	/**
	 * Opens _url in webbrowser2activity instead of an external app, with an empty title and
	 * current URL and the landscape flag off. _title is not used.
	 */
	public static String  _openyoutubechannel2(BA _ba,String _title,String _url) throws Exception{
		mostCurrent._webbrowser2activity._title = "";
		mostCurrent._webbrowser2activity._currenturl = "";
		mostCurrent._webbrowser2activity._homeurl = _url;
		mostCurrent._webbrowser2activity._landscape = false;	
		anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA!=null ? _ba.processBA : _ba,(Object)(mostCurrent._webbrowser2activity.getObject()));
		return "";
	}
	/**
	 * Resets the module's statics; the framework calls it once per process, before other code in
	 * the module runs.
	 */
	public static String  _process_globals() throws Exception{
		_gcm_isregistered = "";
		_defaultbrowser = 0;
		_datafolder = "";
		return "";
	}
	/**
	 * Creates or upgrades the settings database and loads the shared statics. It returns false
	 * only when syscfg.dat cannot be opened, and true once everything else has run. It can run on
	 * every start: tables use IF NOT EXISTS, default rows go only into empty tables, and the SPR
	 * seed runs only while SPR_Cfg is empty.
	 */
	public static boolean  _readconfig(BA _ba) throws Exception{
		anywheresoftware.b4a.phone.Phone _phone = null;
		anywheresoftware.b4a.sql.SQL _sql = null;
		anywheresoftware.b4a.objects.collections.List _lst = null;
		anywheresoftware.b4a.objects.collections.JSONParser _jp = null;
		anywheresoftware.b4a.objects.collections.Map _maps = null;
		anywheresoftware.b4a.objects.collections.Map _mapi = null;
		anywheresoftware.b4a.objects.collections.List _modulename = null;
		anywheresoftware.b4a.objects.collections.List _defaultfontsize = null;
		anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
		int _sdk = 0;
		int __ = 0;
		String _sql_statement = "";
		_phone = new anywheresoftware.b4a.phone.Phone();
		_sql = new anywheresoftware.b4a.sql.SQL();
		_lst = new anywheresoftware.b4a.objects.collections.List();
		_jp = new anywheresoftware.b4a.objects.collections.JSONParser();
		_maps = new anywheresoftware.b4a.objects.collections.Map();
		_mapi = new anywheresoftware.b4a.objects.collections.Map();
		_modulename = new anywheresoftware.b4a.objects.collections.List();
		_defaultfontsize = new anywheresoftware.b4a.objects.collections.List();
		_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
		// The SDK level selects the default font sizes below.
		_sdk = _phone.getSdkVersion();
		_sql.Initialize(Common.File.getDirInternal(),"syscfg.dat",true);		
		if (Common.Not(_sql.IsInitialized())) { 
			return false;};
		
		// Removes an IF_SPR table if the file has one; nothing here recreates it.
		_sql.ExecNonQuery("DROP TABLE IF EXISTS IF_SPR");		
		// SPR_Cfg holds three groups of URL, view state and event validation, filled from the dpi,
		// dppru and dpprk keys of spr.json.
		_sql.ExecNonQuery("CREATE TABLE IF NOT EXISTS SPR_Cfg ( DPI_URL VARCHAR(200), DPI_ViewState VARCHAR(255), DPI_EventValidation VARCHAR(255), DPPRU_URL VARCHAR(200), DPPRU_ViewState VARCHAR(255), DPPRU_EventValidation VARCHAR(255), DPPRK_URL VARCHAR(200), DPPRK_ViewState VARCHAR(255), DPPRK_EventValidation VARCHAR(255))");
		_sql.ExecNonQuery("CREATE TABLE IF NOT EXISTS GCM ( Is_Registered CHAR(1), Date_Registered DATETIME )");
		_sql.ExecNonQuery("CREATE TABLE IF NOT EXISTS GCM_History ( id INTEGER Not Null PRIMARY KEY, Message TEXT, TimeStamp TIMESTAMP, ReadStatus CHAR(1) )");		 
		try {
			// A plain CREATE INDEX fails once the index exists, so from the second run on this
			// logs an error and carries on.
			_sql.ExecNonQuery("CREATE INDEX idx_timestamp ON GCM_History (TimeStamp)");
			
		} catch (Exception e16) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e16);
			Common.Log(Common.LastException(_ba).getMessage());
		}
		// General holds the settings row read by _ispolicyaccepted and by the data folder logic
		// below.
		_sql.ExecNonQuery("CREATE TABLE IF NOT EXISTS General ( id INTEGER Not Null PRIMARY KEY, Policy_Read CHAR(1), Policy_Accepted CHAR(1), DataFolder VARCHAR(500), TempFolder VARCHAR(500), ConfigFolder VARCHAR(500) )");			
		// columns may already exist on upgraded databases
		try {
			_sql.ExecNonQuery("ALTER TABLE General ADD COLUMN Policy_Read CHAR(1)");
			_sql.ExecNonQuery("ALTER TABLE General ADD COLUMN Policy_Accepted CHAR(1)");
			_sql.ExecNonQuery("ALTER TABLE General ADD COLUMN TempFolder VARCHAR(500)");
			_sql.ExecNonQuery("ALTER TABLE General ADD COLUMN ConfigFolder VARCHAR(500)"); 
	
		} catch (Exception e23) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e23);
			Common.Log(Common.LastException(_ba).getMessage());
		}
		
		_sql.ExecNonQuery("CREATE TABLE IF NOT EXISTS HisnulMuslim ( TitleFont VARCHAR(70), TitleFontSize INTEGER, ArabicFont VARCHAR(70), ArabicFontSize INTEGER, TransliterationFont VARCHAR(70), TransliterationFontSize INTEGER, TranslationFont VARCHAR(70), TranslationFontSize INTEGER, ReferenceFont VARCHAR(70), ReferenceFontSize INTEGER)");		 
		_sql.ExecNonQuery("CREATE TABLE IF NOT EXISTS Hadith40 ( TitleFont VARCHAR(70), TitleFontSize INTEGER, ArabicFont VARCHAR(70), ArabicFontSize INTEGER, TransliterationFont VARCHAR(70), TransliterationFontSize INTEGER, TranslationFont VARCHAR(70), TranslationFontSize INTEGER, ReferenceFont VARCHAR(70), ReferenceFontSize INTEGER)");
		_sql.ExecNonQuery("CREATE TABLE IF NOT EXISTS QuranDoa ( TitleFont VARCHAR(70), TitleFontSize INTEGER, ArabicFont VARCHAR(70), ArabicFontSize INTEGER, TransliterationFont VARCHAR(70), TransliterationFontSize INTEGER, TranslationFont VARCHAR(70), TranslationFontSize INTEGER, ReferenceFont VARCHAR(70), ReferenceFontSize INTEGER)");
		_sql.ExecNonQuery("CREATE TABLE IF NOT EXISTS DoaHarian ( TitleFont VARCHAR(70), TitleFontSize INTEGER, ArabicFont VARCHAR(70), ArabicFontSize INTEGER, TransliterationFont VARCHAR(70), TransliterationFontSize INTEGER, TranslationFont VARCHAR(70), TranslationFontSize INTEGER, ReferenceFont VARCHAR(70), ReferenceFontSize INTEGER)");
		_sql.ExecNonQuery("CREATE TABLE IF NOT EXISTS Ruqyah ( TitleFont VARCHAR(70), TitleFontSize INTEGER, ArabicFont VARCHAR(70), ArabicFontSize INTEGER, TransliterationFont VARCHAR(70), TransliterationFontSize INTEGER, TranslationFont VARCHAR(70), TranslationFontSize INTEGER, ReferenceFont VARCHAR(70), ReferenceFontSize INTEGER)");
		// Below SDK 11 the defaults are larger: 22, 24, 18, 18 and 18 for title, Arabic,
		// transliteration, translation and reference; otherwise they are 16, 16, 12, 12 and 12.
		// The order of the list matches the column order of the INSERT.
		if (_sdk<11) {
			_defaultfontsize.Initialize2(Common.ArrayToList(new int[] {22,24,18,18,18}));
		}
		else {
			_defaultfontsize.Initialize2(Common.ArrayToList(new int[] {16,16,12,12,12}));
		}
		// Each of these tables gets one default row only when it has none, so sizes the user has
		// changed survive a restart.
		_modulename.Initialize2(Common.ArrayToList(new String[] {"HisnulMuslim","Hadith40","QuranDoa","DoaHarian","Ruqyah"}));
		{
			final int step37 = 1;
			final int limit37 = (int) (_modulename.getSize()-1);
			for (__ = (int) (0) ; (step37 > 0 && __ <= limit37) || (step37 < 0 && __ >= limit37); __ = ((int)(0 + __ + step37)) ) {
				_sql_statement = "SELECT * FROM "+BA.ObjectToString(_modulename.Get(__));				 
				// The cursor wrapper is reused, and each result is closed before the next query.
				_cursor.setObject((android.database.Cursor)(_sql.ExecQuery(_sql_statement)));				 
				if (_cursor.getRowCount()<=0) {
					_sql.ExecNonQuery2("INSERT INTO "+BA.ObjectToString(_modulename.Get(__))+" (TitleFontSize,ArabicFontSize,TransliterationFontSize,TranslationFontSize,ReferenceFontSize) VALUES (?,?,?,?,?)",_defaultfontsize);
				}
				_cursor.Close();
			}
		};		
		 
		// Sahih Bukhari and Sahih Muslim font settings
		_sql.ExecNonQuery("CREATE TABLE IF NOT EXISTS SahihBukhari ( TitleFont VARCHAR(70), TitleFontSize INTEGER, ArabicFont VARCHAR(70), ArabicFontSize INTEGER, TransliterationFont VARCHAR(70), TransliterationFontSize INTEGER, TranslationFont VARCHAR(70), TranslationFontSize INTEGER, ReferenceFont VARCHAR(70), ReferenceFontSize INTEGER)");		 
		_sql.ExecNonQuery("CREATE TABLE IF NOT EXISTS SahihMuslim ( TitleFont VARCHAR(70), TitleFontSize INTEGER, ArabicFont VARCHAR(70), ArabicFontSize INTEGER, TransliterationFont VARCHAR(70), TransliterationFontSize INTEGER, TranslationFont VARCHAR(70), TranslationFontSize INTEGER, ReferenceFont VARCHAR(70), ReferenceFontSize INTEGER)");
		// These two tables always get the smaller defaults, whatever the SDK level.
		_defaultfontsize.Initialize2(Common.ArrayToList(new int[] {16,16,12,12,12}));
		_modulename.Initialize2(Common.ArrayToList(new String[] {"SahihBukhari","SahihMuslim"}));
		{
			final int step101 = 1;
			final int limit101 = (int) (_modulename.getSize()-1);
			for (__ = (int) (0) ; (step101 > 0 && __ <= limit101) || (step101 < 0 && __ >= limit101); __ = ((int)(0 + __ + step101)) ) {
				_sql_statement = "SELECT * FROM "+BA.ObjectToString(_modulename.Get(__));				
				_cursor.setObject((android.database.Cursor)(_sql.ExecQuery(_sql_statement)));				
				if (_cursor.getRowCount()<=0) {
					_sql.ExecNonQuery2("INSERT INTO "+BA.ObjectToString(_modulename.Get(__))+" (TitleFontSize,ArabicFontSize,TransliterationFontSize,TranslationFontSize,ReferenceFontSize) VALUES (?,?,?,?,?)",_defaultfontsize);
				}
				_cursor.Close();
			}
		};
		// The settings folder has to exist before spr.json is copied into it.
		File.MakeDir(Common.File.getDirInternal(),"temp");	
		File.MakeDir(Common.File.getDirInternal(),"settings");
		// seed SPR settings from the bundled json on first run
		_cursor.setObject(_sql.ExecQuery("SELECT * FROM SPR_Cfg"));
		if (_cursor.getRowCount()==0) {
			// A copy already in internal storage is kept, so a file placed there is used in place
			// of the bundled one.
			if (Common.Not(Common.File.Exists(Common.File.getDirInternal(),"settings/spr.json"))) {
				File.Copy(Common.File.getDirAssets(),"settings/spr.json",Common.File.getDirInternal(),"settings/spr.json");					 
			}
			// The expected shape is a root object with the arrays dpi, dppru and dpprk, where the
			// first element of each has url, viewstate and eventvalidation.
			_jp.Initialize(Common.File.ReadString(Common.File.getDirInternal(),"settings/spr.json"));
			_maps = _jp.NextObject();
			_lst.setObject((java.util.List)(_maps.Get((Object)("dpi"))));				
			_mapi.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_lst.Get((int) (0))));				
			// The dpi group creates the single row. The next two groups fill the remaining columns
			// of every row by UPDATE, so the INSERT has to come first.
			_sql.ExecNonQuery2("INSERT INTO SPR_cfg(DPI_URL,DPI_ViewState,DPI_EventValidation) "+
											"VALUES (?,?,?)",Common.ArrayToList(new String[] {BA.ObjectToString(_mapi.Get((Object)("url"))),
										 BA.ObjectToString(_mapi.Get((Object)("viewstate"))),BA.ObjectToString(_mapi.Get((Object)("eventvalidation")))}));				
			_lst.setObject((java.util.List)(_maps.Get((Object)("dppru"))));				
			_mapi.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_lst.Get((int) (0))));				
			_sql.ExecNonQuery2("UPDATE SPR_cfg SET DPPRU_URL=?,DPPRU_ViewState=?,DPPRU_EventValidation=?"
										,Common.ArrayToList(new String[] {BA.ObjectToString(_mapi.Get((Object)("url"))),
										 BA.ObjectToString(_mapi.Get((Object)("viewstate"))),BA.ObjectToString(_mapi.Get((Object)("eventvalidation")))}));				
			_lst.setObject((java.util.List)(_maps.Get((Object)("dpprk"))));				
			_mapi.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_lst.Get((int) (0))));				
			_sql.ExecNonQuery2("UPDATE SPR_cfg SET DPPRK_URL=?,DPPRK_ViewState=?,DPPRK_EventValidation=?"
										,Common.ArrayToList(new String[] {BA.ObjectToString(_mapi.Get((Object)("url"))),
										 BA.ObjectToString(_mapi.Get((Object)("viewstate"))),BA.ObjectToString(_mapi.Get((Object)("eventvalidation")))}));		
		}
		_cursor.Close();
		// For GCM, the stored status is loaded, or one row with N is inserted when the table is
		// empty. In that case _gcm_isregistered keeps its previous value, which is empty after
		// _process_globals.
		_cursor.setObject(_sql.ExecQuery("SELECT * FROM GCM"));
		if (_cursor.getRowCount()>0) {
			_cursor.setPosition((int) (0));
			_gcm_isregistered = modmyfunc._null2string(_ba,_cursor.GetString("Is_Registered"));
		}
		else {
			_sql.ExecNonQuery2("INSERT INTO GCM(Is_Registered) VALUES (?)",Common.ArrayToList(new Object[]{"N"}));
		}
		_cursor.Close();
		// For General, a stored folder of N or empty is replaced by the default internal folder,
		// and so is one that fails the write test; the new path is saved back. With no row yet,
		// one is inserted with both policy flags set to N and the default folder.
		_cursor.setObject(_sql.ExecQuery("SELECT * FROM General"));
		if (_cursor.getRowCount()>0) {
			_cursor.setPosition((int) (0));
			_datafolder = modmyfunc._null2string(_ba,_cursor.GetString("DataFolder"));
			if ((_datafolder).equals("N") || (_datafolder).equals("")) {
				_datafolder = _assigndefaultdatafolder(_ba);
				_sql.ExecNonQuery2("UPDATE General SET DataFolder=?",Common.ArrayToList(new Object[]{_datafolder}));
			}
			else {
				if (Common.Not(_isfolderwritable(_ba,_datafolder))) {
					_datafolder = _assigndefaultdatafolder(_ba);
					_sql.ExecNonQuery2("UPDATE General SET DataFolder=?",Common.ArrayToList(new Object[]{_datafolder}));
				}
			}
		}
		else {
			_datafolder = _assigndefaultdatafolder(_ba);
			_sql.ExecNonQuery2("INSERT INTO General(Policy_Read,Policy_Accepted,DataFolder) VALUES (?,?,?)",Common.ArrayToList(new Object[]{"N","N",_datafolder}));
		}
		_cursor.Close();		 
		_sql.Close();
		return true;
	}
	/**
	 * Deletes everything from < up to the next >, ignoring case (flag 2 is
	 * Pattern.CASE_INSENSITIVE), by calling replaceAll on the underlying Matcher through
	 * reflection. For example, <b>Hi</b> there gives Hi there. Entities such as &amp; are left as
	 * they are.
	 */
	public static String  _removehtmltags(BA _ba,String _html_text) throws Exception{
		anywheresoftware.b4a.keywords.Regex.MatcherWrapper _m = null;
		anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
		_m = new anywheresoftware.b4a.keywords.Regex.MatcherWrapper();
		_m = anywheresoftware.b4a.keywords.Common.Regex.Matcher2("<[^>]*>",2,_html_text);
		_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
		_r.Target = _m.getObject();		
		return BA.ObjectToString(_r.RunMethod2("replaceAll","","java.lang.String"));
	}
	/**
	 * Replaces every match of the regex _html_tag, ignoring case, with _new_tag.
	 * Matcher.replaceAll reads $ and backslash in _new_tag as group references and escapes, so
	 * literal ones need escaping.
	 */
	public static String  _removepattern(BA _ba,String _html_text,String _html_tag,String _new_tag) throws Exception{
		anywheresoftware.b4a.keywords.Regex.MatcherWrapper _m = null;
		anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
		_m = new anywheresoftware.b4a.keywords.Regex.MatcherWrapper();
		_m = anywheresoftware.b4a.keywords.Common.Regex.Matcher2(_html_tag,2,_html_text);
		_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
		_r.Target = _m.getObject();
		return BA.ObjectToString(_r.RunMethod2("replaceAll",_new_tag,"java.lang.String"));
	}
	/**
	 * Scales _bmp, keeping its aspect ratio, so that its longer side becomes _container_size - 2 x
	 * _margin, then frames it with _makeitnice. With _fit_only true, an image already within that
	 * size is only framed, not enlarged. For example, container 120, margin 4 and a 200 by 100
	 * image give a size of 112; the other side is round(120 x 100 / 200) - 8 = 52, so the image
	 * becomes 112 by 52, and 120 by 60 after framing.
	 */
	public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _rescalebmp(BA _ba,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp,int _container_size,int _margin,int _border_color,boolean _fit_only) throws Exception{
		flm.b4a.bitmapplus.BitmapPlus _pro = null;
		int _size = 0;
		int _size2 = 0;
		_pro = new flm.b4a.bitmapplus.BitmapPlus();
		_size = (int) (_container_size-_margin*2);		
		if (_fit_only==false || _bmp.getWidth()>_size || _bmp.getHeight()>_size) { 		
			if (_bmp.getWidth()>_bmp.getHeight()) {
				_size2 = (int) (anywheresoftware.b4a.keywords.Common.Round(_container_size*_bmp.getHeight()/(double)(_bmp.getWidth()))-_margin*2);
				_bmp.setObject((android.graphics.Bitmap)(_pro.createScaledBitmap((android.graphics.Bitmap)(_bmp.getObject()),_size,_size2,true)));
				
			}
			else {
				// Portrait and square images take this branch. For example, a 100 by 200 image
				// gives round(120 / 200 x 100) - 8 = 52 wide and 112 high.
				_size2 = (int) (anywheresoftware.b4a.keywords.Common.Round(_container_size/(double)(_bmp.getHeight())*_bmp.getWidth())-_margin*2);
				_bmp.setObject((android.graphics.Bitmap)(_pro.createScaledBitmap((android.graphics.Bitmap)(_bmp.getObject()),_size2,_size,true)));		
			}
		};		
		return modmyfunc._makeitnice(_ba,_bmp,_margin,_border_color);
	}
	/**
	 * Opens a store search with _querystring appended to the search URI without encoding.
	 */
	public static String  _searchmarket(BA _ba,String _querystring) throws Exception{
		anywheresoftware.b4a.objects.IntentWrapper _i = null;
		String _url = "";
		_url = "market://search?q="+_querystring;
		_i = new anywheresoftware.b4a.objects.IntentWrapper();
		_i.Initialize(_i.ACTION_VIEW,_url);
		anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA!=null ? _ba.processBA : _ba,_i.getObject());
		return "";
	}
	/**
	 * Saves _datafolder in General and, only when that update succeeds, in the static _datafolder;
	 * failures are logged and return false. The folder is not tested for writing here, but
	 * _readconfig tests it on the next start.
	 */
	public static boolean  _setdatafolder(BA _ba,String _datafolder) throws Exception{
		anywheresoftware.b4a.sql.SQL _sql = null;
		boolean _res = false;
		_res = true;
		_sql = new anywheresoftware.b4a.sql.SQL();
		_sql.Initialize(Common.File.getDirInternal(),"syscfg.dat",true);
		if (_sql.IsInitialized()==false) { 
			return false;}
		else {
			try {
				_sql.ExecNonQuery2("UPDATE General SET DataFolder=?",Common.ArrayToList(new Object[]{_datafolder}));
				modmyfunc._datafolder = _datafolder;
			} catch (Exception e13) {
				(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e13);
				_res = false;
				Common.Log(Common.LastException(_ba).getMessage());
			}
		}
		_sql.Close();		
		return _res;
	}
	/**
	 * Calls Intent.setPackage through reflection, so only activities of _package can receive the
	 * intent.
	 */
	public static String  _setpackage(BA _ba,anywheresoftware.b4a.objects.IntentWrapper _it,String _package) throws Exception{
		anywheresoftware.b4a.agraham.reflection.Reflection _reflection = null;
		_reflection = new anywheresoftware.b4a.agraham.reflection.Reflection();
		_reflection.Target = _it.getObject();
		_reflection.RunMethod2("setPackage",_package,"java.lang.String");
		return "";
	}
	/**
	 * Shares the file at _filepath as a JPEG through a chooser, passing a Uri made with
	 * Uri.fromFile. Any exception, including one from StartActivity, is caught and shown in an
	 * error dialog instead of being passed on.
	 */
	public static String  _shareimage(BA _ba,String _filepath) throws Exception{
		anywheresoftware.b4a.agraham.reflection.Reflection _reflection = null;
		Object _sendme = null;
		anywheresoftware.b4a.objects.IntentWrapper _sendit = null;
		try {
			_reflection = new anywheresoftware.b4a.agraham.reflection.Reflection();
			_sendme = _reflection.CreateObject2("java.io.File",new Object[] {_filepath},new String[] {"java.lang.String"});
			_sendit = new anywheresoftware.b4a.objects.IntentWrapper();
			_sendit.Initialize(_sendit.ACTION_SEND, "");
			_sendit.SetType("image/jpeg");
			_sendit.PutExtra("android.intent.extra.STREAM", _reflection.RunStaticMethod("android.net.Uri","fromFile",new Object[]{_sendme},new String[]{"java.io.File"}));
			_sendit.WrapAsIntentChooser("Share Photo:)");				
			Common.StartActivity(_ba.processBA==null ? _ba:_ba.processBA, _sendit.getObject());
			 			
		} catch (Exception e12) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e12);
			Common.Msgbox2(BA.ObjectToCharSequence(Common.LastException(_ba).getMessage()),BA.ObjectToCharSequence("Error"),"Ok","","",(android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"icon/others/failed.png").getObject()),_ba);
		}
		return "";
	}
	public static String  _shareimage2(BA _ba,String _filepath,String _message) throws Exception{
		MESShareLibrary _msl = null;
		_msl = new MESShareLibrary();
		_msl.sharebinary(_ba,_filepath,"image/*","Share Image",_message);
		return "";
	}
	/**
	 * Copies the image into the starter module's _shared folder under its bare file name, then
	 * sends it with the FileProvider content URI built by _createfileprovideruri. When _text is
	 * not empty, it goes along as EXTRA_TEXT. No chooser wrapper is added.
	 */
	public static String  _shareimage3(BA _ba,String _imagedir,String _imagefile,String _text) throws Exception{
		anywheresoftware.b4a.objects.IntentWrapper _videointent = null;
		_videointent = new anywheresoftware.b4a.objects.IntentWrapper();
		// Both the copy and the URI use _stripfilefolder, so _imagefile may name a file in a
		// subfolder of _imagedir.
		File.Copy(_imagedir,_imagefile,mostCurrent._starter._shared,_stripfilefolder(_ba,_imagefile));
		_videointent.Initialize(_videointent.ACTION_SEND, "");
		_videointent.SetType("image/*");				
		_videointent.PutExtra("android.intent.extra.STREAM", _createfileprovideruri(_ba,mostCurrent._starter._shared,_stripfilefolder(_ba,_imagefile)));
		if ((_text).equals("") == false) {
			_videointent.PutExtra("android.intent.extra.TEXT", _text);
		};
		// FLAG_GRANT_READ_URI_PERMISSION
		_videointent.setFlags(1);
		Common.StartActivity(_ba.processBA!=null ? _ba.processBA : _ba,_videointent.getObject());		
		return "";
	}
	public static String  _shareimage4(BA _ba,String _activityname,String _dialog_title) throws Exception{
		anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper _uri = null;
		anywheresoftware.b4a.objects.IntentWrapper _sendme = null;
		_uri = new anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper();
		_uri.Parse(_activityname);
		_sendme = new anywheresoftware.b4a.objects.IntentWrapper();
		_sendme.Initialize(_sendme.ACTION_SEND, "");
		_sendme.SetType("*/*");
		_sendme.PutExtra("android.intent.extra.STREAM" ,_uri.getObject());
		_sendme.WrapAsIntentChooser("Select");
		Common.StartActivity(_ba.processBA!=null ? _ba.processBA : _ba,_sendme.getObject());	
		return "";
	}
	public static String  _sharemultipleimages(BA _ba,anywheresoftware.b4a.objects.collections.List _filelist) throws Exception{
		anywheresoftware.b4a.objects.IntentWrapper _sendme = null;
		anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper _uri = null;
		anywheresoftware.b4a.objects.collections.List _uris = null;
		String _s = "";
		anywheresoftware.b4j.object.JavaObject _jo = null;
		try {
			_sendme = new anywheresoftware.b4a.objects.IntentWrapper();
			_sendme.Initialize("android.intent.action.SEND_MULTIPLE", "");
			_sendme.SetType("image/jpeg");
			_uris = new anywheresoftware.b4a.objects.collections.List();
			_uris.Initialize();
			{
				final int step9 = 1;
				final int limit9 = (int) (_filelist.getSize()-1);
				for (int __ = 0 ; (step9 > 0 && __ <= limit9) || (step9 < 0 && __ >= limit9); __ = ((int)(0 + __ + step9)) ) {
					_s = BA.ObjectToString(_filelist.Get(__));
					_uri = new anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper();
					_uri.Parse("file://"+_s);
					_uris.Add(_uri.getObject());
					
				}
			};			
			_jo = new anywheresoftware.b4j.object.JavaObject();
			_jo.setObject(_sendme.getObject());
			_jo.RunMethod("putParcelableArrayListExtra",new Object[]{"android.intent.extra.STREAM",_uris.getObject()});			 
			Common.StartActivity(_ba.processBA==null ? _ba:_ba.processBA, _sendme.getObject());
		} catch (Exception e16) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e16);
			Common.Msgbox2(BA.ObjectToCharSequence(Common.LastException(_ba).getMessage()),BA.ObjectToCharSequence("Error"),"Ok","","",(android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"icon/others/failed.png").getObject()),_ba);
		}
		return "";
	}
	/**
	 * Shares _shared_text as plain text through a chooser titled Select Application; the subject
	 * and title extras are added only when they are not empty. Exceptions are shown in a dialog.
	 */
	public static String  _sharetext(BA _ba,String _shared_subject,String _shared_title,String _shared_text) throws Exception{
		anywheresoftware.b4a.objects.IntentWrapper _videointent = null;
				
		try {
			_videointent = new anywheresoftware.b4a.objects.IntentWrapper();
			_videointent.Initialize(_videointent.ACTION_SEND, "");
			_videointent.SetType("text/plain");
			if ((_shared_subject).equals("") == false) {
				_videointent.PutExtra("android.intent.extra.SUBJECT", _shared_subject);
			};
			if ((_shared_title).equals("") == false) {
				_videointent.PutExtra("android.intent.extra.TITLE", _shared_title);
			};    		
    		_videointent.PutExtra("android.intent.extra.TEXT", _shared_text);
			_videointent.WrapAsIntentChooser("Select Application");				
			Common.StartActivity(_ba.processBA==null ? _ba:_ba.processBA, _videointent.getObject());
			 			
		} catch (Exception e14) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e14);
			Common.Msgbox2(BA.ObjectToCharSequence(Common.LastException(_ba).getMessage()),BA.ObjectToCharSequence("Error"),"Ok","","",(android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"icon/others/failed.png").getObject()),_ba);
		}
		return "";
	}
	/**
	 * Returns a square image _container_size pixels on each side: the centre of the scaled image,
	 * cropped to _container_size - 2 x _margin and framed by _makeitnice. For example, container
	 * 120, margin 4 and a 200 by 100 image give an inner size of 112; the image is scaled to 224
	 * by 112, cropped from x = 56 and framed to 120 by 120.
	 */
	public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _squarebmp(BA _ba,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp,int _container_size,int _margin,int _border_color) throws Exception{
		int _size2 = 0;
		flm.b4a.bitmapplus.BitmapPlus _pro = null;
		int _destx = 0;
		int _desty = 0;
		_pro = new flm.b4a.bitmapplus.BitmapPlus();
		_size2 = (int) (_container_size-_margin*2);		
		// scale the shorter side to the target size, then crop the centre square
		if (_bmp.getWidth()>_bmp.getHeight()) {
			_bmp.setObject((android.graphics.Bitmap)(_pro.createScaledBitmap((android.graphics.Bitmap)(_bmp.getObject()),(int) (anywheresoftware.b4a.keywords.Common.Round(_size2/(double)(_bmp.getHeight())*_bmp.getWidth())),_size2,true)));
			
		}
		else {
			_bmp.setObject((android.graphics.Bitmap)(_pro.createScaledBitmap((android.graphics.Bitmap)(_bmp.getObject()),_size2,(int) (anywheresoftware.b4a.keywords.Common.Round(_size2*_bmp.getHeight()/(double)(_bmp.getWidth()))),true)));		
		};
		// After scaling, the image is at least the inner size on both sides, so these offsets are
		// zero or negative, and Abs turns them into the crop's start. For example, (112 - 224) / 2
		// = -56 gives 56.
		_destx = (int) (anywheresoftware.b4a.keywords.Common.Round((_size2-_bmp.getWidth())/(double)(2)));
		_desty = (int) (anywheresoftware.b4a.keywords.Common.Round((_size2-_bmp.getHeight())/(double)(2)));
		return modmyfunc._makeitnice(_ba,(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(),_pro.Crop((android.graphics.Bitmap)(_bmp.getObject()),Common.Abs((int) (_destx)),Common.Abs((int) (_desty)),_size2,_size2))),_margin,_border_color);
	}
	/**
	 * Returns the text after the last slash: a/b/c.jpg gives c.jpg, a name without a slash is
	 * returned whole, and a name ending in a slash gives an empty string.
	 */
	public static String  _stripfilefolder(BA _ba,String _filefolder) throws Exception{
		int _p = 0;
		String _s = "";
		_p = _filefolder.lastIndexOf("/");
		if (_p>-1) {
			_s = _filefolder.substring((int) (_p+1));			
		}
		else {
			_s = _filefolder;
		}
		return _s;
	}
	public static String  _text2html(BA _ba,String _text) throws Exception{
		String[] _lines = null;
		String _ls = "";
		String[] _words = null;
		String _old = "";
		int _k = 0;
		long _x = 0L;
		String _newtext = "";
		_lines = new String[] {"",""};
		_ls = "";
		_words = new String[] {"",""};		
		_lines = anywheresoftware.b4a.keywords.Common.Regex.Split(BA.ObjectToString(Common.Chr((int) (10))),_text);
		_ls = "";
		for (String _line : _lines) {
			_old = _line;
			_words = new String[] {"",""};
			_words = anywheresoftware.b4a.keywords.Common.Regex.Split(" ",_old);
			_k = (int) (0);
			_old = "";
			for (String _word : _words) {
				if (_word.length()>7 && ((_word.substring((int) (0),(int) (7)).toLowerCase()).equals("http://") || (_word.substring((int) (0),(int) (8)).toLowerCase()).equals("https://"))) {
					_word = "<a href="+BA.ObjectToString(Common.Chr((int) (34)))+_word+BA.ObjectToString(Common.Chr((int) (34)))+">"+_word+"</a>";
				};
				_old = _old + _word;
				// No space is added after the last word of a line.
				if (_k<_words.length-1) {
					_old = _old + " ";				}
				_k = (int) (_k+1);
			}
			_ls = _ls + _old;
			// _x counts the lines so that no <BR/> follows the last one.
			if (_x<_lines.length-1) {
				_ls = _ls+"<BR/>";
			}
			_x = _x+1;
		}
		_newtext = _ls;
		return _newtext;
	}
	/**
	 * Starts the DELETE action with _packagename used unchanged as the data URI; Android's
	 * uninstall screen expects that URI in the package: form.
	 */
	public static String  _uninstallapk(BA _ba,String _packagename) throws Exception{
		anywheresoftware.b4a.objects.IntentWrapper _i = null;
		_i = new anywheresoftware.b4a.objects.IntentWrapper();
		_i.Initialize("android.intent.action.DELETE",_packagename);
		anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA!=null ? _ba.processBA : _ba,_i.getObject());			
		return "";
	}
	/**
	 * Writes _ispolicyaccepted into General, where _readconfig stores N and _ispolicyaccepted
	 * treats only Y as accepted. Errors are logged and return false.
	 */
	public static boolean  _updatepolicyacceptance(BA _ba,String _ispolicyaccepted) throws Exception{
		anywheresoftware.b4a.sql.SQL _sql = null;
		boolean _res = false;
		_res = true;
		_sql = new anywheresoftware.b4a.sql.SQL();
		_sql.Initialize(Common.File.getDirInternal(),"syscfg.dat",true);
		if (_sql.IsInitialized()==false) { 
			return false;}
		else {		
			try {
				_sql.ExecNonQuery2("UPDATE General SET Policy_Accepted=?",Common.ArrayToList(new Object[]{_ispolicyaccepted}));
			} catch (Exception e11) {
				(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e11);
				_res = false;
				Common.Log(Common.LastException(_ba).getMessage());
			}
			_sql.Close();
		}
		return _res;
	}
	/**
	 * Waits _sec seconds in a loop that calls DoEvents, so queued UI messages keep being processed
	 * while the caller's code does not continue until it returns. For example, 0.2 loops until 200
	 * ms have passed on the wall clock.
	 */
	public static String  _wait(BA _ba,float _sec) throws Exception{
		long _t1 = 0L;
		_t1 = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
		
		while (anywheresoftware.b4a.keywords.Common.DateTime.getNow()-_t1<_sec*1000) {
			anywheresoftware.b4a.keywords.Common.DoEvents();
		}
		return "";
	}
	/**
	 * Sets the WebView's initial scale through reflection, where _percent 100 means 100 percent.
	 */
	public static String  _webviewzoom(BA _ba,anywheresoftware.b4a.objects.WebViewWrapper _webview,int _percent) throws Exception{
		anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
		_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
		_r.Target = _webview.getObject();
		_r.RunMethod2("setInitialScale",BA.NumberToString(_percent),"java.lang.int");			
		return "";
	}
	/**
	 * Variant of _ismobilephoneno with the same length cases. It includes 6015 among the
	 * 11-character codes and +6015 among the 12-character ones, and it tests 011 and 6011 by
	 * direct comparison instead of a list search.
	 */
	public static boolean  _xismobilephoneno(BA _ba,String _telno) throws Exception{
		if (_telno.length()==10) {
			if ("010,012,013,014,015,016,017,018,019".indexOf(_telno.substring((int) (0),(int) (2)))>=0) {
				return true;
			}
			else {
				return false;
			}
		}
		else if (_telno.length()==11) {
			if ("6010,6012,6013,6014,6015,6016,6017,6018,6019".indexOf(_telno.substring((int) (0),(int) (3)))>=0 || (_telno.substring((int) (0),(int) (2))).equals("011")) {
				return true;
			}
			else {
				return false;
			}
		}
		else if (_telno.length()==12) {
			if ("+6010,+6012,+6013,+6014,+6015,+6016,+6017,+6018,+6019".indexOf(_telno.substring((int) (0),(int) (4)))>=0 || (_telno.substring((int) (0),(int) (3))).equals("6011")) {
				return true;
			}
			else {
				return false;
			}
		}
		else if (_telno.length()==13) {
			if ("+6011,+6015".indexOf(_telno.substring((int) (0),(int) (4)))>=0) {
				return true;
			}
			else {
				return false;
			}
		}
		else {
			return false;
		}
	}
	/**
	 * Shows a modal confirmation with Ya and Tidak buttons and fixed Malay defaults for an empty
	 * message or title. An uninitialized bitmap is loaded with the question icon from the assets,
	 * which also changes the caller's wrapper. It returns true only for the positive button, so
	 * Tidak or dismissing gives false.
	 */
	public static boolean  _yatidak(BA _ba,String _message,String _title,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _iconpath) throws Exception{
		int _b = 0;
		if ((_message).equals("")) {
			_message = "Adakah anda pasti ?";
		};
		if ((_title).equals("")) {
			_title = "Pengesahan";
		};
		if (Common.Not(_iconpath.IsInitialized())) {
			_iconpath.Initialize(Common.File.getDirAssets(),"icon/action1/ab1_question.png");
		};
		_b = Common.Msgbox2(BA.ObjectToCharSequence(_message),BA.ObjectToCharSequence(_title),"Ya","","Tidak",(android.graphics.Bitmap)(_iconpath.getObject()),_ba);
		return (_b==Common.DialogResponse.POSITIVE);
	}
	/**
	 * English counterpart of _yatidak with Yes and No buttons and the same icon and return rules.
	 */
	public static boolean  _yesno(BA _ba,String _message,String _title,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _iconpath) throws Exception{
		int _b = 0;
		if ((_message).equals("")) {
			_message = "Are you sure ?";
		};
		if ((_title).equals("")) {
			_title = "Confirmation";
		};
		if (Common.Not(_iconpath.IsInitialized())) {
			_iconpath.Initialize(Common.File.getDirAssets(),"icon/action1/ab1_question.png");
		};
		_b = Common.Msgbox2(BA.ObjectToCharSequence(_message),BA.ObjectToCharSequence(_title),"Yes","","No",(android.graphics.Bitmap)(_iconpath.getObject()),_ba);
		return (_b==Common.DialogResponse.POSITIVE);
	}
	/**
	 * Views _query as the data URI with an explicit home activity of that app set as the
	 * component.
	 */
	public static String  _youtubehomeactivity(BA _ba,String _query) throws Exception{
		anywheresoftware.b4a.objects.IntentWrapper _i = null;
		_i = new anywheresoftware.b4a.objects.IntentWrapper();
		_i.Initialize(_i.ACTION_VIEW,_query);
		_i.SetComponent("com.google.android.youtube/.HomeActivity");
		Common.StartActivity(_ba.processBA!=null ? _ba.processBA : _ba,_i.getObject());
		return "";
	}
	/**
	 * Views _query with the intent restricted to the app's package.
	 */
	public static String  _youtubehomesearch(BA _ba,String _query) throws Exception{
		anywheresoftware.b4a.objects.IntentWrapper _i = null;
		_i = new anywheresoftware.b4a.objects.IntentWrapper();
		_i.Initialize(_i.ACTION_VIEW,_query);
		_setpackage(_ba,_i,"com.google.android.youtube");
		anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA != null ? _ba.processBA : _ba,_i.getObject());
		return "";
	}
	/**
	 * Builds vnd.youtube: followed by _vid, restricts the intent to the app's package and passes
	 * _autoplay as the force_fullscreen extra.
	 */
	public static String  _youtubeplayer1(BA _ba,String _vid,boolean _autoplay) throws Exception{
		anywheresoftware.b4a.objects.IntentWrapper _i = null;
		_i = new anywheresoftware.b4a.objects.IntentWrapper();
		_i.Initialize(_i.ACTION_VIEW,"vnd.youtube:"+_vid);
		_setpackage(_ba,_i,"com.google.android.youtube");
		_i.PutExtra("force_fullscreen",_autoplay);
		Common.StartActivity(_ba.processBA!=null ? _ba.processBA : _ba,_i.getObject());
		return "";
	}
	/**
	 * Plays a video in webbrowser2activity rather than in an app. It builds the embed URL for
	 * _vcode with rel=0 and autoplay=1, sets it as the home page with the title Youtube and
	 * landscape on, then starts the screen.
	 */
	public static String  _youtubeplayer2(BA _ba,String _vcode) throws Exception{
		String _ifraxhtml = "";
		_ifraxhtml = "http://www.youtube.com/embed/"+_vcode+"?rel=0&autoplay=1";
		mostCurrent._webbrowser2activity._title = "Youtube";
		mostCurrent._webbrowser2activity._currenturl = "";
		mostCurrent._webbrowser2activity._homeurl = _ifraxhtml;
		mostCurrent._webbrowser2activity._landscape = true;			 
		anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA!=null ? _ba.processBA : _ba,(Object)(mostCurrent._webbrowser2activity.getObject()));
		return "";
	}
	/**
	 * Sends _query as the query extra to an explicit results activity, with an empty data URI.
	 */
	public static String  _youtubesearch(BA _ba,String _query) throws Exception{
		anywheresoftware.b4a.objects.IntentWrapper _i = null;
		_i = new anywheresoftware.b4a.objects.IntentWrapper();
		_i.Initialize(_i.ACTION_VIEW,"");
		_i.SetComponent("com.google.android.youtube/.ResultsActivity");
		_i.PutExtra("query",_query);
		anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA!=null ? _ba.processBA : _ba,_i.getObject());
		return "";
	}
	/**
	 * Uses the SEARCH action restricted to the app's package, with _query in the query extra.
	 */
	public static String  _youtubesearch2(BA _ba,String _query) throws Exception{
		anywheresoftware.b4a.objects.IntentWrapper _i = null;
		_i = new anywheresoftware.b4a.objects.IntentWrapper();
		_i.Initialize("android.intent.action.SEARCH","");
		_setpackage(_ba,_i,"com.google.android.youtube");
		_i.PutExtra("query",_query);
		Common.StartActivity(_ba.processBA!=null ? _ba.processBA : _ba,_i.getObject());
		return "";
	}
}
