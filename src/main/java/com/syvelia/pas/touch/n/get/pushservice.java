/*
 * Runs an Android service that handles Google Cloud Messaging traffic: registering or
 * unregistering the device, receiving push messages, and reporting registration to a server over
 * HTTP. The nested receiver turns any incoming broadcast into a start of this service. onCreate
 * builds the shared process BA once, and onStartCommand leads to handleStart, which raises
 * service_start. _service_start routes by intent action either to _handleregistrationresult, which
 * sends the id to the board URL under a task id, or to _messagearrived, which stores the payload
 * and posts a counting notification. HTTP outcomes return through _hc_responsesuccess and
 * _hc_responseerror, where the task id separates registration from unregistration.
 */
package com.syvelia.pas.touch.n.get;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class pushservice extends android.app.Service{
	/**
	 * Receives broadcasts and starts this service. The broadcast intent rides along as an extra,
	 * so the start handling can hand it to service_start.
	 */
	public static class pushservice_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
            BA.LogInfo("** Receiver (pushservice) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, pushservice.class);
			// A null broadcast still starts the service, just without the extra.
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, false, BA.class);		}

	}
    /**
     * Set in onCreate and cleared in onDestroy. The static subs reach the main and helper modules
     * through it, so they expect the service to be alive.
     */
    static pushservice mostCurrent;
	/**
	 * Static and created only once per process, so it outlives individual service instances and
	 * holds the sub table that handleStart consults.
	 */
	public static BA processBA;
    private anywheresoftware.b4a.objects.ServiceHelper _service;
    public static Class<?> getObject() {
		return pushservice.class;
	}
	@Override
	public void onCreate() {
		super.onCreate();
		mostCurrent = this;
        if (processBA == null) {
		    processBA = new BA(this, null, null, "com.syvelia.pas.touch.n.get", "com.syvelia.pas.touch.n.get.pushservice");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
		    }
            try {
                // The main module's process globals must be initialized before this service's subs
                // run. Any failure aborts creation with a RuntimeException.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            processBA.loadHtSubs(this.getClass());
            anywheresoftware.b4a.objects.ServiceHelper.init();
        }
        // A new helper is made for every service instance, even when processBA already exists.
        _service = new anywheresoftware.b4a.objects.ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "com.syvelia.pas.touch.n.get.pushservice", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // If the helper returns false, service_create is not raised here. The deferred runnable in
        // onStartCommand raises it instead, just before the first start.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (pushservice) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);

    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// The legacy start callback delegates with zero flags and a zero start id.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// When the helper accepts the runnable, handleStart runs through it. Otherwise the start
    	// waits for layout, and that deferred path raises service_create first, covering the
    	// create step skipped in onCreate.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
	        ;
		else {
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
					processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (pushservice) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY: if the process is killed, the system does not recreate the service for
		// this start.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (pushservice) Start **");
    	// service_start may be declared with or without an intent parameter. The parameter count
    	// decides which form is raised, and nothing is raised if the sub is absent.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
	
	@Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (pushservice) Destroy **");
		// The destroy event runs while the service is still attached; only afterwards are the
		// references cleared and the BA marked paused.
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);

	}

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Binding is not supported, so other components can only start this service.
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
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
 * Running count of received messages since process globals were set. It feeds both the
 * notification number and its text.
 */
public static int _msgcount = 0;
public static anywheresoftware.b4h.okhttp.OkHttpClientWrapper _hc = null;
public static boolean _hcinit = false;
/**
 * Task ids passed to Execute and matched again in _hc_responsesuccess. _process_globals sets them
 * to 1 and 2.
 */
public static int _registertask = 0;
public static int _unregistertask = 0;
public static anywheresoftware.b4a.objects.NotificationWrapper _n = null;
/**
 * Handles a REGISTRATION intent. The error, unregistered and registration_id extras are checked in
 * that order, so an error extra wins even if an id is also present.
 */
public static String  _handleregistrationresult(anywheresoftware.b4a.objects.IntentWrapper _in) throws Exception{
anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpRequest _r = null;
String _id = "";
if (_in.HasExtra("error")) { 
anywheresoftware.b4a.keywords.Common.Log("Error: "+BA.ObjectToString(_in.GetExtra("error")));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Error: "+BA.ObjectToString(_in.GetExtra("error"))),anywheresoftware.b4a.keywords.Common.True);
 }else if(_in.HasExtra("unregistered")) { 
if (_hcinit==anywheresoftware.b4a.keywords.Common.False) { 
_hc.Initialize("hc");};
_r = new anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpRequest();
// Unregistration sends the same query as registration but with an empty id. The URL, password and
// device name all come from the main module.
_r.InitializeGet(mostCurrent._main._boardurl+"?device_password="+mostCurrent._main._deviceboardpassword+"&name="+mostCurrent._main._devicename+"&id=");
_hc.Execute(processBA,_r,_unregistertask);
 }else if(_in.HasExtra("registration_id")) { 
if (_hcinit==anywheresoftware.b4a.keywords.Common.False) { 
_hc.Initialize("hc");};
_id = BA.ObjectToString(_in.GetExtra("registration_id"));
_r = new anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpRequest();
// Example: id "abc" produces <boardurl>?device_password=<pw>&name=<name>&id=abc, executed under
// _registertask.
_r.InitializeGet(mostCurrent._main._boardurl+"?device_password="+mostCurrent._main._deviceboardpassword+"&name="+mostCurrent._main._devicename+"&id="+_id);
_hc.Execute(processBA,_r,_registertask);
 };
return "";
}
/**
 * Builds a message such as "Code=404, Not Found". When a response object exists, the server's
 * error body is appended; a failed read is logged instead, and the response is released either
 * way.
 */
public static String  _hc_responseerror(anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpResponse _response,String _reason,int _statuscode,int _taskid) throws Exception{
String _msg = "";
_msg = "Code="+BA.NumberToString(_statuscode)+", "+_reason;
if (_response!= null) { 
try {
_msg = _msg+", "+_response.getErrorResponse();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.Log("Failed to read error message.");
 };
_response.Release();
 };
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_msg),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.Log(_msg);
return "";
}
public static String  _hc_responsesuccess(anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpResponse _response,int _taskid) throws Exception{
// switchObjectToInt returns the index of the matching value. Task 1 (_registertask) gives case 0,
// task 2 gives case 1, and any other id matches no case, so no status change or toast happens.
switch (BA.switchObjectToInt(_taskid,_registertask,_unregistertask)) {
case 0: {
mostCurrent._modmyfunc._gcm_updatestatus(processBA,"Y");
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Registration completed successfully."),anywheresoftware.b4a.keywords.Common.False);
 break; }
case 1: {
// Policy acceptance is reset only when the status update reports success.
if (mostCurrent._modmyfunc._gcm_updatestatus(processBA,"N")==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._modmyfunc._updatepolicyacceptance(processBA,"N");
 };
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Unregistration completed successfully."),anywheresoftware.b4a.keywords.Common.False);
 break; }
}
;
// The response is released after every success, including one with an unknown task id.
_response.Release();
return "";
}
/**
 * Handles a RECEIVE intent. Missing extras leave their variables as empty strings, and only the
 * data payload is stored through modmyfunc.
 */
public static String  _messagearrived(anywheresoftware.b4a.objects.IntentWrapper _msgin) throws Exception{
String _from = "";
String _data = "";
String _collapsekey = "";
String _t1 = "";
_from = "";
_data = "";
_collapsekey = "";
_t1 = "";
if (_msgin.HasExtra("from")) { 
_from = BA.ObjectToString(_msgin.GetExtra("from"));};
if (_msgin.HasExtra("data")) { 
_data = BA.ObjectToString(_msgin.GetExtra("data"));};
if (_msgin.HasExtra("collapse_key")) { 
_collapsekey = BA.ObjectToString(_msgin.GetExtra("collapse_key"));};
anywheresoftware.b4a.keywords.Common.Log(_msgin.ExtrasToString());
// Example: the third message since process start gives number 3 and the text "3 new messages"; the
// first message uses the singular form.
_msgcount = (int) (_msgcount+1);
mostCurrent._modmyfunc._gcm_insertmessage(processBA,_data);
_n.Initialize();
_n.setIcon("notify");
_n.setNumber(_msgcount);
if (_msgcount==1) { 
_t1 = "1 new message";
 }else {
_t1 = BA.NumberToString(_msgcount)+" new messages";
 };
_n.setSound(anywheresoftware.b4a.keywords.Common.True);
_n.setAutoCancel(anywheresoftware.b4a.keywords.Common.True);
// Tapping the notification opens ShowGCMActivity.
_n.SetInfoNew(processBA,BA.ObjectToCharSequence("PAS Touch 'n Get"),BA.ObjectToCharSequence(_t1),"ShowGCMActivity");
// The fixed id 1 makes each new message replace the previous notification instead of adding
// another.
_n.Notify((int) (1));
return "";
}
/**
 * Resets the counter, HTTP client, task ids and notification. It runs once per process, so the
 * message count persists across service restarts.
 */
public static String  _process_globals() throws Exception{
_msgcount = 0;
_hc = new anywheresoftware.b4h.okhttp.OkHttpClientWrapper();
_hcinit = false;
_registertask = (int) (1);
_unregistertask = (int) (2);
_n = new anywheresoftware.b4a.objects.NotificationWrapper();
return "";
}
/**
 * Sends a REGISTER request carrying the sender id from main, or an UNREGISTER request, as a
 * service intent. The outcome comes back later as a REGISTRATION intent handled by
 * _handleregistrationresult.
 */
public static String  _registerdevice(boolean _unregister) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_in = new anywheresoftware.b4a.objects.IntentWrapper();
if (_unregister) { 
_in.Initialize("com.google.android.c2dm.intent.UNREGISTER","");
 }else {
_in.Initialize("com.google.android.c2dm.intent.REGISTER","");
_in.PutExtra("sender",(Object)(mostCurrent._main._senderid));
 };
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.setObject((Object)(_in.getObject()));
// Restricts the intent to the com.google.android.gms package so only that package's service
// receives it.
_jo.RunMethod("setPackage",new Object[]{(Object)("com.google.android.gms")});
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
// the "app" extra carries a PendingIntent that identifies this app to the GCM service
_in.PutExtra("app",_r.RunStaticMethod("android.app.PendingIntent","getBroadcast",new Object[]{_r.GetContext(processBA),(int) (0),(android.content.Intent)(_r.CreateObject("android.content.Intent")),(int) (0)},new String[]{"android.content.Context","java.lang.int","android.content.Intent","java.lang.int"}));
anywheresoftware.b4a.keywords.Common.StartService(processBA,(Object)(_in.getObject()));
return "";
}
public static String  _service_create() throws Exception{
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
/**
 * Routes by action: REGISTRATION maps to index 0 and RECEIVE to index 1. Any other action matches
 * no case and is ignored.
 */
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _in) throws Exception{
switch (BA.switchObjectToInt(_in.getAction(),"com.google.android.c2dm.intent.REGISTRATION","com.google.android.c2dm.intent.RECEIVE")) {
case 0: {
_handleregistrationresult(_in);
 break; }
case 1: {
_messagearrived(_in);
 break; }
}
;
return "";
}
}
