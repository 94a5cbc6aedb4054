/*
 * Wraps an action bar view so an activity can build and drive a title bar of clickable actions
 * through simple calls. _initialize must run first. It sets up the BA context, whose globals step
 * creates the bar, then stores the owning module and event name, sets width, title colour and a
 * gradient background, and adds the bar to the activity. All later calls go through the shared _ab
 * wrapper and address actions by integer id. Clicks arrive at _ab_itemclicked, which forwards the
 * id to the owning module's sub named after the stored event name.
 */
package com.syvelia.pas.touch.n.get;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class clsmyactionbar extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by all instances. It is filled once by reflection on this class
     * during the first initialization, and later instances reuse it instead of scanning again.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is created only on the first call for this instance. A repeated _initialize keeps
        // the existing context but still reruns the globals step below, which replaces _ab with a
        // fresh wrapper.
        if (ba == null) {
            ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "com.syvelia.pas.touch.n.get.clsmyactionbar");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode the globals sub is invoked directly by reflection; otherwise it is raised
        // as the class_globals event through the BA.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", clsmyactionbar.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * The wrapped action bar. _class_globals creates it, and every action method below dereferences
 * it, so they all require _initialize to have run.
 */
public de.amberhome.SimpleActionBar.ActionBarWrapper _ab = null;
/**
 * _mmodule and _meventname decide where clicks are sent. _initialize sets both, and only
 * _ab_itemclicked reads them.
 */
public Object _mmodule = null;
public String _meventname = "";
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
 * Raised through the "AB" event prefix registered in _initialize. _resid is the id the pressed
 * action was added under.
 */
public String  _ab_itemclicked(int _resid) throws Exception{
// Example: with event name "Bar", a click on action 5 calls Bar_ItemClicked(5) in the owning
// module. If that sub does not exist, the click is dropped silently.
String _subname = _meventname + "_ItemClicked";
// forward the click to the owning module's <EventName>_ItemClicked sub, if it has one
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_mmodule,_subname)) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_mmodule,_subname,(Object)(_resid));
 };
return "";
}
/**
 * Appends an icon-only action under _actionid. That id is the key later used to enable, disable,
 * hide or look up the action's view.
 */
public String  _addaction(int _actionid,anywheresoftware.b4a.objects.drawable.BitmapDrawable _icon) throws Exception{
_ab.AddAction(_actionid,_icon.getObject());
return "";
}
/**
 * Same as _addaction but also attaches a text label, converted to a CharSequence.
 */
public String  _addaction2(int _actionid,anywheresoftware.b4a.objects.drawable.BitmapDrawable _icon,String _text) throws Exception{
_ab.AddAction2(_actionid,_icon.getObject(),BA.ObjectToCharSequence(_text));
return "";
}
/**
 * Inserts the action at _position instead of appending it.
 */
public String  _addactionat2(int _actionid,anywheresoftware.b4a.objects.drawable.BitmapDrawable _icon,int _position,String _text) throws Exception{
_ab.AddActionAt2(_actionid,_icon.getObject(),_position,BA.ObjectToCharSequence(_text));
return "";
}
public String  _addhomeaction(int _actionid,anywheresoftware.b4a.objects.drawable.BitmapDrawable _icon) throws Exception{
_ab.AddHomeAction(_actionid,_icon.getObject());
return "";
}
/**
 * Runs from innerInitialize before _initialize continues. Because it assigns a new wrapper to _ab,
 * any configuration applied to an earlier _ab is lost on re-initialization.
 */
public String  _class_globals() throws Exception{
_ab = new de.amberhome.SimpleActionBar.ActionBarWrapper();
_mmodule = new Object();
_meventname = "";
return "";
}
/**
 * Looks up the action's view by id and wraps it so its enabled flag can be cleared. The icon is
 * left as it was, unlike in _disableaction2.
 */
public String  _disableaction(int _actionid) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _view = null;
_view = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_view.setObject((android.view.View)(_ab.GetActionView(_actionid)));
_view.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Disables the action and also swaps in a separate image, so the disabled look is explicit.
 * _enableaction2 restores an image the same way.
 */
public String  _disableaction2(int _actionid,anywheresoftware.b4a.objects.drawable.BitmapDrawable _disabledimage) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _view = null;
_view = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_view.setObject((android.view.View)(_ab.GetActionView(_actionid)));
_view.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_ab.SetActionIcon(_actionid,_disabledimage.getObject());
return "";
}
/**
 * Re-enables the view of the action without changing its icon.
 */
public String  _enableaction(int _actionid) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _view = null;
_view = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_view.setObject((android.view.View)(_ab.GetActionView(_actionid)));
_view.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public String  _enableaction2(int _actionid,anywheresoftware.b4a.objects.drawable.BitmapDrawable _image) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _view = null;
_view = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_view.setObject((android.view.View)(_ab.GetActionView(_actionid)));
_view.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_ab.SetActionIcon(_actionid,_image.getObject());
return "";
}
/**
 * Hands callers the action's view as a general view wrapper, for changes beyond the enabled state.
 */
public anywheresoftware.b4a.objects.ConcreteViewWrapper  _getactionview(int _actionid) throws Exception{
return (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_ab.GetActionView(_actionid)));
}
public String  _hideprogressbar() throws Exception{
_ab.setProgressBarVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * _atheight is the top offset of the bar in the activity and _abheight its height. The width is
 * always 100% of the current screen width, from PerXToCurrent.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activity,Object _module,String _eventname,int _atheight,int _abheight,int _actionwidth) throws Exception{
// Must come first, because it creates ba and _ab, which the following lines use.
innerInitialize(_ba);
_mmodule = _module;
_meventname = _eventname;
// Registers "AB" as the event prefix, which is what routes item clicks to _ab_itemclicked.
_ab.Initialize(ba,"AB");
_ab.setActionWidth(_actionwidth);
_ab.setTitleColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// Default look: identical start and end colours give a flat fill, with a darker colour shown while
// pressed.
_setbackground(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (154),(int) (207),(int) (11)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (154),(int) (207),(int) (11)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (96),(int) (0)));
_activity.AddView((android.view.View)(_ab.getObject()),(int) (0),_atheight,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),_abheight);
return "";
}
public String  _setactionvisibility(int _actionid,boolean _shouldshow) throws Exception{
_ab.SetActionVisibility(_actionid,_shouldshow);
return "";
}
/**
 * Builds a state-dependent background. When pressed it shows a flat _clickcolor; when enabled, and
 * in all other states, it shows a top-to-bottom gradient from _startcolor to _endcolor.
 */
public String  _setbackground(int _startcolor,int _endcolor,int _clickcolor) throws Exception{
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd2 = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _csld = null;
_gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{_startcolor,_endcolor});
_cd2 = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// Flat colour with a corner radius of 0.
_cd2.Initialize(_clickcolor,(int) (0));
_csld = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_csld.Initialize();
// The pressed state is added before the enabled one because a state list uses the first matching
// entry, and a pressed view is also enabled. Reversing the order would hide the press colour.
_csld.AddState(_csld.State_Pressed,(android.graphics.drawable.Drawable)(_cd2.getObject()));
_csld.AddState(_csld.State_Enabled,(android.graphics.drawable.Drawable)(_gd.getObject()));
// The catch-all entry gives a disabled bar the same gradient.
_csld.AddCatchAllState((android.graphics.drawable.Drawable)(_gd.getObject()));
_ab.setBackground((android.graphics.drawable.Drawable)(_csld.getObject()));
return "";
}
public String  _setsubtitle(String _subtitle) throws Exception{
_ab.setSubTitle(BA.ObjectToCharSequence(_subtitle));
return "";
}
public String  _settitle(String _title) throws Exception{
_ab.setTitle(BA.ObjectToCharSequence(_title));
return "";
}
public String  _showprogressbar() throws Exception{
_ab.setProgressBarVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Records the sender and always reports SubNotFound, so no sub is dispatched by name through this
 * path.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
