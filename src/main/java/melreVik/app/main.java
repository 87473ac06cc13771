/*
 * Runs the main screen of an Android app built on the B4A runtime. onCreate builds the
 * process-wide BA and a BALayout, and WaitForLayout polls until the layout has a size.
 * afterFirstLayout then creates the activity BA, runs the module globals and raises
 * activity_create and activity_resume. Lifecycle callbacks forward to processBA hooks and events,
 * and the static mostCurrent decides which instance may still raise them. The create coroutine
 * sets up shared helpers, the database, banners, the sliding menu and the buttons, then waits on
 * the privacy text screen and exits if the terms are refused. Menu subs open other screens or
 * rebuild the stored card table for every player.
 */
package melreVik.app;

import Roldan.BarButtons.roldanbarbuttons;
import Roldan.FunLibrary.funlibrary;
import Roldan.WindowChoice.roldancreatesmultiplebuttons;

import QuadaTo.app.quadato;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.Window;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

import b4a.example.dateutils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Implements B4AActivity so the runtime can add menu items through addMenuItem and deliver events
 * to this screen.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is set.
	 * afterFirstLayout, onPause, ResumeMessage and WaitForLayout compare against it, so callbacks
	 * from an older instance do nothing.
	 */
	public static main mostCurrent;
	/**
	 * Reset to false in every onCreate. WaitForLayout sets it to true once the layout has a
	 * measured width, which also stops further polling.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create is raised in this process. It is passed as the
	 * FirstTime argument and gates the SHELL event.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so each module's process globals run at most once per
     * process.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * _globals resets both to 0. The create coroutine then sets bannerHeight to 50 dip and
	 * buttonsTop to bannerHeight plus funcoes.scaledSize.
	 */
	public static double bannerHeight, buttonsTop;
	/**
	 * Assigned in _globals: spacerA is 0, and spacerB is 10.70% of the activity height.
	 */
	public static double spacerA, spacerB;
    /**
     * Set by _globals to 15% of the height and 83% of the width. They are passed as the cell size
     * to the multiple-buttons grid.
     */
    public static double buttonHeight, buttonWidth;
	/**
	 * Read in onCreate before setContentView. Android only accepts window features such as
	 * FEATURE_NO_TITLE before content is set.
	 */
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to the last instance that paused without finishing. onCreate finishes it when
     * a newer instance starts, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves processBA unpaused and mostCurrent
     * set.
     */
    public static boolean dontPause;
        /**
         * Created by the first onCreate in the process and kept across activity instances, because
         * it is static.
         */
        public static BA processBA;
    /**
     * Built per instance in afterFirstLayout. It is null until then, and onResume uses that to
     * skip its resume message.
     */
    BA activityBA;
    /**
     * Wraps this activity for events. The create coroutine later replaces it with the sliding
     * menu's container.
     */
    ActivityWrapper _activity;
    /**
     * Created lazily by addMenuItem and turned into Android menu entries in onCreateOptionsMenu.
     */
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Key cache for decodeString. The first three entries are filled on the first call, and the
     * fourth is rebuilt on every call.
     */
    private static byte[][] xorKeys;

@Override
	public void onCreate(Bundle savedInstanceState) {
		// Window features are requested after this but before setContentView. The layout polling
		// starts last, so the view exists before afterFirstLayout needs it.
		super.onCreate(savedInstanceState);
		mostCurrent = this;
        // processBA is null only for the first activity in the process. The runtime's subs are
        // loaded once, and the display density is stored for BALayout scaling.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "melreVik.app", "melreVik.app.main");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // Keeps events from being treated as live until afterFirstLayout unpauses processBA.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		
		
        // Drops the old activity BA reference. afterFirstLayout sets a new one once this instance
        // has its own BA.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // If startFromActivity returns true, the layout poll is posted here after 5 ms. Otherwise
        // this method does not post it.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Runs once per instance, when WaitForLayout sees a measured layout. It returns at once if
	 * another instance has become mostCurrent.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "melreVik.app", "melreVik.app.main");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this activity creates.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Shell mode only: SHELL is raised on the first creation, and CREATE passes the runtime
        // objects before the activity wrapper is reinitialized.
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "melreVik.app.main", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals must exist before _globals runs. _globals also needs activityBA, which
        // is created above, to compute percentages of the screen.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may finish this instance or let another take over. The check stops
		// resume from being raised for a stale one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the options menu is rebuilt through reflection, so items added
        // during create appear.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		// Duplicates are kept. Each added item becomes its own menu entry.
		menuItems.add(item);
	}
	
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // Enables the action bar home button only when an activity_actionbarhomeclick sub
            // exists. A reflection failure is printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true replaces the default menu building entirely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    if (bmi.addToBar) {
				        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM. It is requested only for
				        // items whose addToBar flag is set.
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
			// Event names are lowercased with the runtime culture, so a click raises
			// "<name>_click" in lowercase.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // The home id comes from the button enabled in onCreateOptionsMenu. Consuming it raises the
    // event instead of the default handling.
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
    // Always returns true, so the menu is shown whatever the hook does.
    return true;
    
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
       // The event is raised only when the sub exists, which avoids a dispatch on every focus
       // change.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises "<event>_click" with the item's title as the sender. It always reports the click as
	 * consumed.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		// Lets the create coroutine and other modules pass this class as the module reference.
		return main.class;
	}
    /**
     * Three-state caches: null means the sub has not been looked up yet, so the lookup runs only
     * on the first key event.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook that consumes the key skips all further handling. Otherwise, when
        // activity_keypress exists, BACK on API 18 and later is posted and consumed at once, and
        // other keys run directly. Example: _activity_keypress returns false, so BACK finishes the
        // activity, while another key falls through to super.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyCodes.KEYCODE_BACK &&
					Build.VERSION.SDK_INT >= 18) {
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
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// A null result is treated like true, so the key counts as consumed unless the sub
			// returns false.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent calls see the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
        }
    @Override 
	public void onPause() {
		super.onPause();
        // Skips instances whose create has not finished, when _activity is still null, and
        // instances already replaced.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Closes any open message box before the pause event is raised.
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // Remembers an instance that is paused but not finishing, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the reference so a destroyed instance is not finished again.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this; 
        Msgbox.isDismissing = false;
        // During first creation afterFirstLayout raises resume itself, so a resume message is
        // posted only once activityBA exists.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
        
        
	}
    @Override
	protected void onActivityResult(int requestCode, int resultCode, 
	      Intent data) {
        // The runtime gets the full result first. The hook receives only the request and result
        // codes.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }
    private static void initializeGlobals() {
		// Raises the "globals" event, which reaches _globals for this activity instance.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises one event per permission, with true when the grant value is 0, which is
        // PackageManager.PERMISSION_GRANTED. Example: two permissions with grants [0, -1] give
        // (p0, true) and then (p1, false).
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }

/**
 * Module and view references start as null. _globals creates the three buttons, the bar buttons
 * and the sliding menu. Modules that are called statically are not assigned in the code shown.
 */
public Common __c = null;
public ButtonWrapper _btn_marcarpistas = null;
public ButtonWrapper _btn_marcarpistasavancado = null;
public ButtonWrapper _btn_sorteardados = null;
public roldanbarbuttons _barbuttons = null;
public quadato _slidingmenu = null;
public funlibrary _funlibrary = null;
public dateutils _dateutils = null;
public frm_marcarpistas _frm_marcarpistas = null;
public frm_modoavancado _frm_modoavancado = null;
public frm_sorteardados _frm_sorteardados = null;
public frmaddregistro _frmaddregistro = null;
public frmconsultasql _frmconsultasql = null;
public funcoes _funcoes = null;
public funpropagandas _funpropagandas = null;
public exemplos _exemplos = null;
public funbanco _funbanco = null;
public funcoes_locais _funcoes_locais = null;
public funtelas _funtelas = null;
public httputils2service _httputils2service = null;
public xuiviewsutils _xuiviewsutils = null;

/**
 * ORs the mostCurrent field of six activities. It is true while any of them is between its
 * onCreate or onResume and its onPause.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (frm_marcarpistas.mostCurrent != null);
vis = vis | (frm_modoavancado.mostCurrent != null);
vis = vis | (frm_sorteardados.mostCurrent != null);
vis = vis | (frmaddregistro.mostCurrent != null);
vis = vis | (frmconsultasql.mostCurrent != null);
return vis;}
/**
 * Starts the create coroutine with a null parent. The coroutine returns at its first Sleep or
 * WaitFor and continues from the runtime's message queue.
 */
public static void  _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
/**
 * State machine for Activity_Create. State 0 does setup and sleeps, then state 5 builds the
 * buttons and waits for the text screen. State 6 stores the answer, state 1 checks it, state 3
 * exits the app and state 4 ends the coroutine.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(melreVik.app.main parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
melreVik.app.main parent;
boolean _firsttime;
roldancreatesmultiplebuttons _roldancreatesmultiplebuttons = null;
String[] _retornopolitica = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
Common.LogImpl("","",Colors.Green);
funcoes.ActivityRef = main.mostCurrent._activity.getObject();
funcoes.mainClassRef = main.getObject();
funcoes.sizeText = "52";
funcoes.scaledSize = Common.PerYToCurrent((float) (7),main.mostCurrent.activityBA);
funcoes.barColor = BA.NumberToString(-7921632);
// The translator reads its strings from a database in the assets. Later menu items and views are
// translated through it.
funcoes_locais._translator._initialize(main.processBA,File.getDirAssets(),"translation.db");
funbanco._dadosdb.NomeBanco = "suspeitos.db";
// Opens the database once and stores the connection in funbanco._dbgeral, which the clear-clues
// routine later writes to.
funbanco._dbgeral = funbanco._open_connection(main.mostCurrent.activityBA,funbanco._dadosdb,false);
funcoes._setactivitybackground(main.mostCurrent.activityBA,main.mostCurrent._activity,"PlanodeFundo35.jpg");
funpropagandas._adunitid = "";
funpropagandas._showbannerad(main.mostCurrent.activityBA,(PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) main.mostCurrent._activity.getObject()),"Banner",(int) funcoes.scaledSize);
funpropagandas._showbannerad(main.mostCurrent.activityBA,(PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) main.mostCurrent._activity.getObject()),"Banner",-1);
// Overrides the 0 set in _globals, so buttonsTop below starts under the banner.
bannerHeight = Common.DipToCurrent(50);
main.mostCurrent._slidingmenu._initialize(main.mostCurrent.activityBA,main.getObject(),"QuadaTo",(B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), main.mostCurrent._activity.getObject()),funcoes_locais._translator._translate("Menu Principal"),"","FundoMenu8.Jpg");
// The menu reacts to touches across the first 60% of the screen width.
main.mostCurrent._slidingmenu._setuntilwheretouchwidth(Common.PerXToCurrent((float) (60),main.mostCurrent.activityBA));
// The sliding menu wraps the activity layout, so the activity reference is replaced by its container
main.mostCurrent._activity = (ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(), (BALayout) main.mostCurrent._slidingmenu._getactivity().getObject());
// Items are added in this order and then edited by index 1 to 6 with translated titles, so the
// indexes below must follow this order.
main.mostCurrent._slidingmenu._menuadditem("Limpar Pistas",-1,BA.ObjectToString(Common.Chr(0xe5d5)),BA.NumberToString(-16088027));
main.mostCurrent._slidingmenu._menuadditem("Help",-1,BA.ObjectToString(Common.Chr(0xf059)),BA.NumberToString(-12100680));
main.mostCurrent._slidingmenu._menuadditem("Política de Privacidade",-1,BA.ObjectToString(Common.Chr(0xe8e8)),BA.NumberToString(Colors.Blue));
main.mostCurrent._slidingmenu._menuadditem("Nossos Aplicativos",-1,BA.ObjectToString(Common.Chr(0xf10a)),BA.NumberToString(-14518900));
main.mostCurrent._slidingmenu._menuadditem("Avalie o App",-1,BA.ObjectToString(Common.Chr(0xf005)),BA.NumberToString(-1066455));
main.mostCurrent._slidingmenu._menuadditem("Sair",-1,BA.ObjectToString(Common.Chr(0xf011)),BA.NumberToString(Colors.Red));
main.mostCurrent._slidingmenu._menuedititem(funcoes_locais._translator._translate("Limpar Pistas"),1,BA.ObjectToString(Common.Chr(0xe5d5)),BA.NumberToString(-16088027));
main.mostCurrent._slidingmenu._menuedititem(funcoes_locais._translator._translate("Help"),2,BA.ObjectToString(Common.Chr(0xf059)),BA.NumberToString(-12100680));
main.mostCurrent._slidingmenu._menuedititem(funcoes_locais._translator._translate("Política de Privacidade"),3,BA.ObjectToString(Common.Chr(0xe8e8)),BA.NumberToString(Colors.Blue));
main.mostCurrent._slidingmenu._menuedititem(funcoes_locais._translator._translate("Nossos Aplicativos"),4,BA.ObjectToString(Common.Chr(0xf10a)),BA.NumberToString(-14518900));
main.mostCurrent._slidingmenu._menuedititem(funcoes_locais._translator._translate("Avalie o App"),5,BA.ObjectToString(Common.Chr(0xf005)),BA.NumberToString(-1066455));
main.mostCurrent._slidingmenu._menuedititem(funcoes_locais._translator._translate("Sair"),6,BA.ObjectToString(Common.Chr(0xf011)),BA.NumberToString(Colors.Red));
// Must run after _activity is replaced, so the bar is placed inside the sliding menu's container.
// Button event names such as Menu_LimparPistas reach the _menu_..._click subs.
main.mostCurrent._barbuttons._initialize(main.mostCurrent.activityBA,main.getObject(),main.mostCurrent._activity.getObject(),0.0,funcoes.barColor);
main.mostCurrent._barbuttons._createbutton("Menu_Menu","","",1);
main.mostCurrent._barbuttons._createbutton("Suspeito","","",2);
main.mostCurrent._barbuttons._createbutton("Menu_LimparPistas",Common.Chr(0xe5d5),"",7);
main.mostCurrent._barbuttons._createbutton("Menu_Help","","",8);
main.mostCurrent._activity.Invalidate();
// Example: with 50 dip equal to 100 px and scaledSize 134.4, the grid starts at 234.4 px.
buttonsTop = bannerHeight+funcoes.scaledSize;
// A zero-length Sleep yields to the message queue so the invalidated layout is processed. The
// coroutine resumes in state 5.
Common.Sleep(main.mostCurrent.activityBA,this,0);
this.state = 5;
return;

case 5:
this.state = 1;
_roldancreatesmultiplebuttons = new roldancreatesmultiplebuttons();
// The grid area starts at buttonsTop and is given the full height minus bannerHeight. Example: on
// a 1920 px screen with a 100 px banner, the height argument is 1820.
_roldancreatesmultiplebuttons._initialize(main.mostCurrent.activityBA,main.getObject(),main.mostCurrent._activity.getObject(),buttonWidth,buttonHeight,buttonsTop,Common.PerYToCurrent((float) (100),main.mostCurrent.activityBA)-bannerHeight,0.0,"","btnvermelho4.png");
_roldancreatesmultiplebuttons._addbutton("Menu_MarcarPistas","Marcar Pistas","Bloco.jpg");
_roldancreatesmultiplebuttons._addbutton("Menu_ModoAvancado","Modo Avançado","blocoavancado.jpg");
_roldancreatesmultiplebuttons._addbutton("Menu_SortearDado","Sortear Dado","SortearDado6.png");
// Both maps must be initialized here, because _carregar_pistas only clears and fills them.
funcoes_locais._mapmarcas.Initialize();
funcoes_locais._mapsituacoes.Initialize();
Common.LogImpl("",BA.ObjectToString(funcoes._readsetting(main.mostCurrent.activityBA,"Primeira vez que executa?",BA.ObjectToString(true))),0);
_carregar_pistas();
funcoes_locais._translator._translateviews((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) main.mostCurrent._activity.getObject()));
// Opens the text screen with the false flag and waits for close_telacomtexto. Its first result is
// a String array whose second element is the acceptance answer.
funtelas._opentextscreen(main.mostCurrent.activityBA,main.getObject(),"","",false);
Common.WaitFor("close_telacomtexto", main.processBA, this, null);
this.state = 6;
return;

case 6:
this.state = 1;
_retornopolitica = (String[]) result[0];
// Stores the answer under the privacy policy setting name before it is checked in state 1.
funcoes._savesetting(main.mostCurrent.activityBA,"Política de Privacidade",_retornopolitica[1]);
break;

case 1:
// The privacy policy must be accepted before the app can be used
this.state = 4;
// Only the exact string "False" counts as a refusal. Any other value lets the app continue to
// state 4.
if (_retornopolitica[1].equals("False")) {
this.state = 3;
}
break;

case 3:
this.state = 4;
// After the message the app exits and the activity finishes. The return leaves the coroutine in
// state 4 without running it.
Common.Msgbox(BA.ObjectToCharSequence("Você deve aceitar o termo de Política de Privacidade para usar o Aplicativo."),BA.ObjectToCharSequence("Aceite o Termo"),main.mostCurrent.activityBA);
Common.ExitApplication();
main.mostCurrent._activity.Finish();
return;

case 4:
this.state = -1;
break;

            }
        }
    }
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Returning false lets HandleKeyDelayed finish the activity on BACK and pass other keys to the
// system.
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// Re-shows both banner calls on every resume, including the resume raised right after create.
funpropagandas._showbannerad(mostCurrent.activityBA,(PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) mostCurrent._activity.getObject()),"Banner",(int) funcoes.scaledSize);
funpropagandas._showbannerad(mostCurrent.activityBA,(PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) mostCurrent._activity.getObject()),"Banner",-1);
return "";
}
/**
 * Rebuilds the in-memory clue data: marking labels mapped to image names, 7 weapons, 10 places and
 * 7 suspects keyed "1" to "n", and five players. Create and the clear-clues routine both call it.
 * _mapmarcas and _mapsituacoes must already be initialized, because here they are only cleared.
 */
public static String  _carregar_pistas() throws Exception{
funcoes_locais._maplocais._initialize(processBA,5);
funcoes_locais._mapsuspeitos._initialize(processBA,5);
funcoes_locais._maparmas._initialize(processBA,5);
funcoes_locais._maparmas._clear();
funcoes_locais._maplocais._clear();
funcoes_locais._mapsuspeitos._clear();
funcoes_locais._mapmarcas.Clear();
funcoes_locais._mapsituacoes.Clear();
funcoes_locais._mapmarcas.Put((Object)("Suspeito"),(Object)("33ok.Png"));
funcoes_locais._mapmarcas.Put((Object)("Tenho dúvida"),(Object)("33duvida.png"));
funcoes_locais._mapmarcas.Put((Object)("Não é Suspeito"),(Object)("33naosuspeito.png"));
// Some labels map to an empty image name, unlike the marking states that have an icon.
funcoes_locais._mapmarcas.Put((Object)("Limpar informação"),(Object)(""));
funcoes_locais._mapsituacoes.Put((Object)("Está com ele"),(Object)("33ok.png"));
funcoes_locais._mapsituacoes.Put((Object)("Tenho dúvida"),(Object)("33duvida.png"));
funcoes_locais._mapsituacoes.Put((Object)("Não está com ele"),(Object)("33naoesta.png"));
funcoes_locais._mapsituacoes.Put((Object)("Sem informação"),(Object)("33seminfo.png"));
funcoes_locais._mapsituacoes.Put((Object)("Excluir Player"),(Object)(""));
funcoes_locais._mapsituacoes.Put((Object)("Alterar Nome"),(Object)(""));
funcoes_locais._mapsituacoes.Put((Object)("Add Player"),(Object)(""));
funcoes_locais._maparmas._put(BA.NumberToString(1),(Object)("Abajur"));
funcoes_locais._maparmas._put(BA.NumberToString(2),(Object)("ChavedeBoca"));
funcoes_locais._maparmas._put(BA.NumberToString(3),(Object)("Faca"));
funcoes_locais._maparmas._put(BA.NumberToString(4),(Object)("Martelo"));
funcoes_locais._maparmas._put(BA.NumberToString(5),(Object)("Revolver"));
funcoes_locais._maparmas._put(BA.NumberToString(6),(Object)("TesouradePoda"));
funcoes_locais._maparmas._put(BA.NumberToString(7),(Object)("Veneno"));
funcoes_locais._maplocais._put(BA.NumberToString(1),(Object)("Banheiro"));
funcoes_locais._maplocais._put(BA.NumberToString(2),(Object)("Biblioteca"));
funcoes_locais._maplocais._put(BA.NumberToString(3),(Object)("Cozinha"));
funcoes_locais._maplocais._put(BA.NumberToString(4),(Object)("Escadaria"));
funcoes_locais._maplocais._put(BA.NumberToString(5),(Object)("Escritorio"));
funcoes_locais._maplocais._put(BA.NumberToString(6),(Object)("HallCentral"));
funcoes_locais._maplocais._put(BA.NumberToString(7),(Object)("Quarto"));
funcoes_locais._maplocais._put(BA.NumberToString(8),(Object)("SaladeJantar"));
funcoes_locais._maplocais._put(BA.NumberToString(9),(Object)("Suite"));
funcoes_locais._maplocais._put(BA.NumberToString(10),(Object)("Varanda"));
funcoes_locais._mapsuspeitos._put(BA.NumberToString(1),(Object)("Cozinheiro"));
funcoes_locais._mapsuspeitos._put(BA.NumberToString(2),(Object)("Empregada"));
funcoes_locais._mapsuspeitos._put(BA.NumberToString(3),(Object)("Esposa"));
funcoes_locais._mapsuspeitos._put(BA.NumberToString(4),(Object)("Jardineiro"));
funcoes_locais._mapsuspeitos._put(BA.NumberToString(5),(Object)("Mordomo"));
funcoes_locais._mapsuspeitos._put(BA.NumberToString(6),(Object)("Motorista"));
funcoes_locais._mapsuspeitos._put(BA.NumberToString(7),(Object)("Vizinho"));
// The size of this list, five, drives the player loop when the card table is rebuilt. Its names
// match the "Player<n>" values written there.
funcoes_locais._listplayers.Initialize();
funcoes_locais._listplayers.Clear();
funcoes_locais._listplayers.Add((Object)("Player1"));
funcoes_locais._listplayers.Add((Object)("Player2"));
funcoes_locais._listplayers.Add((Object)("Player3"));
funcoes_locais._listplayers.Add((Object)("Player4"));
funcoes_locais._listplayers.Add((Object)("Player5"));
return "";
}
/**
 * Runs through the "globals" event in each afterFirstLayout. The percentages need
 * mostCurrent.activityBA. Example: on a 1080x1920 screen, spacerB is 205.44, buttonHeight 288 and
 * buttonWidth 896.4.
 */
public static String  _globals() throws Exception{
spacerA = 0;
buttonsTop = 0;
spacerB = Common.PerYToCurrent((float) (10.70),mostCurrent.activityBA);
bannerHeight = 0;
buttonHeight = Common.PerYToCurrent((float) (15),mostCurrent.activityBA);
buttonWidth = Common.PerXToCurrent((float) (83),mostCurrent.activityBA);
// Fresh wrappers on every activity creation, so the create coroutine initializes new bar-button
// and sliding-menu objects.
mostCurrent._btn_marcarpistas = new ButtonWrapper();
mostCurrent._btn_marcarpistasavancado = new ButtonWrapper();
mostCurrent._btn_sorteardados = new ButtonWrapper();
mostCurrent._barbuttons = new roldanbarbuttons();
mostCurrent._slidingmenu = new quadato();
return "";
}
public static String  _menu_avalieoapp_click(String _viewtag) throws Exception{
// Opens the store listing for this app's own package name.
funtelas._openstorelisting(mostCurrent.activityBA,B4AApplication.getPackageName());
return "";
}
public static void  _menu_help_click(String _viewtag) throws Exception{
// Starts the help coroutine. It returns at the WaitFor and finishes when the text screen closes.
ResumableSub_Menu_Help_Click rsub = new ResumableSub_Menu_Help_Click(null,_viewtag);
rsub.resume(processBA, null);
}
/**
 * Builds a Map from section title to help text, shows it in a text screen with the shared bar
 * color and rounded corners, and waits for close_telacomtexto.
 */
public static class ResumableSub_Menu_Help_Click extends BA.ResumableSub {
public ResumableSub_Menu_Help_Click(melreVik.app.main parent,String _viewtag) {
this.parent = parent;
this._viewtag = _viewtag;
}
melreVik.app.main parent;
String _viewtag;
String _xtexto = "";
Map _maptexto = null;
roldantelacomtexto _roldantelacomtexto = null;
String[] _retorno_telacomtexto = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = -1;
_xtexto = "";
_maptexto = new Map();
_maptexto.Initialize();
// Each text starts with five spaces as an indent. Translated pieces joined with "" get no
// separator, while "\n" plus spaces starts a new indented paragraph.
_xtexto = "     "+funcoes_locais._translator._translate("Para usar este aplicativo é necessário que você tenha o jogo de tabuleiro ‘SUSPEITO’ da Pais e Filhos. Ainda não tem? Saiba onde comprar:")+""+funcoes_locais._translator._translate("www.paisefilhos.ind.br/produto/p-2866-Suspeito");
_maptexto.Put((Object)("Aplicativo"),(Object)(_xtexto));
_xtexto = "     "+funcoes_locais._translator._translate("Este aplicativo serve como bloco de notas e auxiliar durante o jogo suspeito da Pais e Filhos.")+""+funcoes_locais._translator._translate("Este app Não é um Jogo.");
_maptexto.Put((Object)("Objetivo do Aplicativo"),(Object)(_xtexto));
_xtexto = "     "+funcoes_locais._translator._translate("Nesta opção você usa o App como um bloco de notas(substituindo o folhetinho que vem com o jogo).")+"\n     "+funcoes_locais._translator._translate("Você começa o jogo normalmente com o tabuleito físico então clica nas abas e vai marcando as pistas, se está limpo, ou se você tem  dúvida sobre o item.")+"\n      "+funcoes_locais._translator._translate("Desta forma você vai colhendo as pistas de acordo com o andamento do jogo até conseguir descobrir o supeito.");
// The earlier paragraphs are wrapped again with a leading indent, and the list of marking options
// follows after a blank line.
_xtexto = "     "+_xtexto+"\n\n"+funcoes_locais._translator._translate("Tem 4 opções para marcar uma pista:")+""+funcoes_locais._translator._translate("Suspeito: Quando você tem certeza de que esta pista é realmente verdadeira, a carta não está com niguém")+""+funcoes_locais._translator._translate("Dúvida: Quando você acha que pode ser esta a pista mas não tem tanta certeza que esta pista é realmente verdadeira")+""+funcoes_locais._translator._translate("Limpo, Quando você tem a certeza que é realmente limpa, não faz parte da lista de suspeitos a carta está com algum jogador.")+""+funcoes_locais._translator._translate("Sem Marca, Quando você já marcou de alguma maneira e precisa retirar a marca feita.");
_maptexto.Put((Object)("Marcar Pistas"),(Object)(_xtexto));
_xtexto = "     "+funcoes_locais._translator._translate("Em uma rodada quando for sua vez, ao perguntar de uma carta observe que alguem vai mostrar a carta pra você então marque 'Não é suspeito' pois está com alguem portanto não um (Lugar/Arma/Sujeito) suspeito.");
_maptexto.Put((Object)("Dica 1"),(Object)(_xtexto));
_xtexto = "     "+funcoes_locais._translator._translate("Em uma rodada quando for sua vez, ao perguntar de uma carta observe se niguém mostrar a carta pra você então marque 'Suspeito' pois não está com niguém portanto provavelmente esta carta é supeita.");
_maptexto.Put((Object)("Dica 2"),(Object)(_xtexto));
_xtexto = "     "+funcoes_locais._translator._translate("Quando você conseguir uma carta suspeita de cada(Lugar/Arma/Sujeito) você ganha o jogo.");
_maptexto.Put((Object)("Dica 3"),(Object)(_xtexto));
_xtexto = "     "+funcoes_locais._translator._translate("Nesta opção você usa o App como um bloco de notas(substituindo o folhetinho que vem com o jogo).")+"\n     "+funcoes_locais._translator._translate("Você começa o jogo normalmente com o tabuleiro físico então clica nas abas e vai marcando as cartas com qual jogador está, se está com ele, Não está com ele ou se você tem  dúvida.")+"\n      "+funcoes_locais._translator._translate("Desta forma você vai colhendo as pistas de acordo com o andamento do jogo até conseguir descobrir o supeito.");
_xtexto = "     "+_xtexto+"\n\n"+funcoes_locais._translator._translate("Tem 4 opções para marcar a carta com o Jogador:")+""+funcoes_locais._translator._translate("Está com ele: Quando você tem certeza de que a carta está com o jogador.")+""+funcoes_locais._translator._translate("Tenho dúvida: Quando você acha que pode estar com este jogador mas não tem tanta certeza.")+""+funcoes_locais._translator._translate("Não está com ele, Quando você tem a certeza que é realmente a carta não está com ele.")+""+funcoes_locais._translator._translate("Sem Informação, Quando você já marcou de alguma maneira e precisa retirar a marca feita.");
_xtexto = "     "+_xtexto+"\n\n"+funcoes_locais._translator._translate("Observe que neste modo você tem um controle maior sobre cada jogador, facilitando assim a marcação individual.");
_maptexto.Put((Object)("Modo Avançado"),(Object)(_xtexto));
_xtexto = "     "+funcoes_locais._translator._translate("Em uma rodada quando for sua vez, ao perguntar de uma carta observe se o primeiro jogador após você dizer que não está com a carta então já marque 'Não está com ele', e assim para todos os outros jogadores seguintes.");
_maptexto.Put((Object)("Avançado dica 1"),(Object)(_xtexto));
_xtexto = "     "+funcoes_locais._translator._translate("Em uma rodada quando for sua vez, ao perguntar de uma carta observe se ninguém mostrar a carta pra você então marque essa 'Não está com ele' para todos os jogadores.")+"\n"+funcoes_locais._translator._translate("Se não está com ninguém então essa carta é suspeita.");
_maptexto.Put((Object)("Avançado dica 2"),(Object)(_xtexto));
_xtexto = "     "+funcoes_locais._translator._translate("Quando o app verificar que uma determinada carta não está com niguém automaticamente marca com um sinal verde mostrando que esta carta é suspeita.");
_maptexto.Put((Object)("Avançado dica 3"),(Object)(_xtexto));
_xtexto = "     "+funcoes_locais._translator._translate("Em uma rodada quando for sua vez, ao perguntar de uma carta observe se o primeiro jogador após você dizer que está com a carta então já marque 'Está com ele'.");
_maptexto.Put((Object)("Avançado dica 4"),(Object)(_xtexto));
_xtexto = "     "+funcoes_locais._translator._translate("Quando o app verificar que uma determinada carta está com alguém automaticamente marca com um sinal vermelho mostrando que esta carta Não é suspeita.");
_maptexto.Put((Object)("Avançado dica 5"),(Object)(_xtexto));
_xtexto = "     "+funcoes_locais._translator._translate("Quando você conseguir uma carta suspeita de cada(Lugar/Arma/Sujeito) você ganha o jogo.");
_maptexto.Put((Object)("Avançado dica 6"),(Object)(_xtexto));
_xtexto = "     "+funcoes_locais._translator._translate("No menu 'Limpar Pistas' você limpa todos players e todas as anotações que foram feitas, serve para iniciar um novo jogo no tabuleiro e iniciar assim todas as anotações.");
_maptexto.Put((Object)("Limpar Pistas"),(Object)(_xtexto));
_xtexto = "     "+funcoes_locais._translator._translate("Se você gostou do aplicativo dê 5 estrelas e adquira a versão sem propaganda, você paga um pequeno valor, prestigia nosso serviço e usa o aplicativo sem as propagandas, para isto clique no botão tirar propagandas no menu principal.");
_maptexto.Put((Object)("Versão sem Propagandas"),(Object)(_xtexto));
_roldantelacomtexto = new roldantelacomtexto();
_roldantelacomtexto._initialize(main.mostCurrent.activityBA,main.getObject(),"Help do Aplicativo",_maptexto);
_roldantelacomtexto._setcor_ou_nome_imagem_da_barra(funcoes.barColor);
// The corner radius is 3% of the screen width.
_roldantelacomtexto._setcornerradius(Common.PerXToCurrent((float) (3),main.mostCurrent.activityBA));
_roldantelacomtexto._show();
Common.WaitFor("close_telacomtexto", main.processBA, this, null);
this.state = 1;
return;

case 1:
this.state = -1;
// The screen's result array is stored when it closes. The coroutine then ends in state -1.
_retorno_telacomtexto = (String[]) result[0];
break;

            }
        }
    }
}
public static void  _menu_limparpistas_click(String _viewtag) throws Exception{
// Starts the clear-clues coroutine. The confirm dialog blocks inside the first resume call.
ResumableSub_Menu_LimparPistas_Click rsub = new ResumableSub_Menu_LimparPistas_Click(null,_viewtag);
rsub.resume(processBA, null);
}
/**
 * Asks for confirmation, then resets the clue maps, deletes every Carta row and inserts one row
 * per player and card marked "Sem informação". With 5 players and 7+10+7 cards, that is 120
 * inserts. It finally writes the three maps to internal files.
 */
public static class ResumableSub_Menu_LimparPistas_Click extends BA.ResumableSub {
public ResumableSub_Menu_LimparPistas_Click(melreVik.app.main parent,String _viewtag) {
this.parent = parent;
this._viewtag = _viewtag;
}
melreVik.app.main parent;
String _viewtag;
String _xescolha2 = "";
String _xsql = "";
int _xidplayer = 0;
int _xidcarta = 0;
/**
 * Loop counters and limits, kept as fields so the loops survive across resume calls.
 */
int step11;
int limit11;
int step12;
int limit12;
int step16;
int limit16;
int step20;
int limit20;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
// The dialog result is compared as a string with the string form of DialogResponse.POSITIVE.
_xescolha2 = BA.NumberToString(Common.Msgbox2(BA.ObjectToCharSequence("Deseja Realmente limpar todas as pistas."),BA.ObjectToCharSequence(""),"Sim","","",(Bitmap)(Common.Null),main.mostCurrent.activityBA));
break;

case 1:
this.state = 6;
if ((_xescolha2).equals(BA.NumberToString(DialogResponse.POSITIVE)) == false) { 
this.state = 3;
}
break;

case 3:
this.state = 6;
// Declining returns with no pending Sleep or WaitFor, so nothing is cleared.
return;

case 6:
this.state = 7;
// Sleeps of 0, 100 and 0 ms let the dialog close and the screen redraw before the slow database
// work starts.
Common.Sleep(main.mostCurrent.activityBA,this,0);
this.state = 21;
return;

case 21:
this.state = 7;
Common.Sleep(main.mostCurrent.activityBA,this,100);
this.state = 22;
return;

case 22:
this.state = 7;
Common.Sleep(main.mostCurrent.activityBA,this,0);
this.state = 23;
return;

case 23:
// Reset the game and remove every stored card before inserting them again
this.state = 7;
// Maps are rebuilt first, because the insert loops read card names from them.
_carregar_pistas();
_xsql = "";
_xsql = funbanco._sqldeletecommand+"Carta";
funbanco._executesql(main.mostCurrent.activityBA,_xsql,funbanco._dbgeral,false);
// The progress dialog stays up during the inserts and is hidden in state 20 after the final
// message.
Common.ProgressDialogShow(main.mostCurrent.activityBA,BA.ObjectToCharSequence(funcoes_locais._translator._translate("Aguarde, Limpando pistas")+"....."));
break;

case 7:
this.state = 20;
this.step11 = 1;
// Player index runs from 0 to list size minus 1. The step is always 1, so only the step>0 test in
// state 24 applies.
this.limit11 = funcoes_locais._listplayers.getSize()-1;
_xidplayer = 0;
this.state = 24;
break;

case 24:
this.state = 20;
if ((step11 > 0 && _xidplayer <= limit11) || (step11 < 0 && _xidplayer >= limit11)) this.state = 9;
break;

case 25:
this.state = 24;
// Advancing the player index happens here, after states 19 and 25 have run all three card loops.
_xidplayer = _xidplayer + 0 + step11;
break;

case 9:
this.state = 10;
break;

case 10:
this.state = 13;
this.step12 = 1;
// Weapon index runs from 0 to the map size minus 1, which is 0 to 6 for seven weapons.
this.limit12 = funcoes_locais._maparmas._size()-1;
_xidcarta = 0;
this.state = 26;
break;

case 26:
this.state = 13;
if ((step12 > 0 && _xidcarta <= limit12) || (step12 < 0 && _xidcarta >= limit12)) this.state = 12;
break;

case 27:
this.state = 26;
_xidcarta = _xidcarta + 0 + step12;
break;

case 12:
this.state = 27;
// Player index 0 is stored as "Player1", matching the names in _listplayers. The card name is read
// by position from the weapons map.
_xsql = funbanco._sqlinsertcommand+"Carta(Player, Tipo,  Pista, Situacao) VALUES('Player"+BA.NumberToString(_xidplayer+1)+"', 'Arma', '"+BA.ObjectToString(funcoes_locais._maparmas._getvalue1at(_xidcarta))+"','Sem informação')";
funbanco._executesql(main.mostCurrent.activityBA,_xsql,funbanco._dbgeral,false);
break;

case 13:
this.state = 16;
this.step16 = 1;
// Places use the same index field, which is reset to 0 here after the weapon loop.
this.limit16 = funcoes_locais._maplocais._size()-1;
_xidcarta = 0;
this.state = 28;
break;

case 28:
this.state = 16;
if ((step16 > 0 && _xidcarta <= limit16) || (step16 < 0 && _xidcarta >= limit16)) this.state = 15;
break;

case 29:
this.state = 28;
_xidcarta = _xidcarta + 0 + step16;
break;

case 15:
this.state = 29;
// One "Local" row per place for the current player.
_xsql = funbanco._sqlinsertcommand+"Carta(Player, Tipo, Pista, Situacao) VALUES('Player"+BA.NumberToString(_xidplayer+1)+"', 'Local', '"+BA.ObjectToString(funcoes_locais._maplocais._getvalue1at(_xidcarta))+"','Sem informação')";
funbanco._executesql(main.mostCurrent.activityBA,_xsql,funbanco._dbgeral,false);
break;

case 16:
this.state = 19;
this.step20 = 1;
// Suspects follow the places, with the index reset again.
this.limit20 = funcoes_locais._mapsuspeitos._size()-1;
_xidcarta = 0;
this.state = 30;
break;

case 30:
this.state = 19;
if ((step20 > 0 && _xidcarta <= limit20) || (step20 < 0 && _xidcarta >= limit20)) this.state = 18;
break;

case 31:
this.state = 30;
_xidcarta = _xidcarta + 0 + step20;
break;

case 18:
this.state = 31;
// One "Suspeito" row per suspect for the current player.
_xsql = funbanco._sqlinsertcommand+"Carta(Player, Tipo, Pista, Situacao) VALUES('Player"+BA.NumberToString(_xidplayer+1)+"', 'Suspeito', '"+BA.ObjectToString(funcoes_locais._mapsuspeitos._getvalue1at(_xidcarta))+"','Sem informação')";
funbanco._executesql(main.mostCurrent.activityBA,_xsql,funbanco._dbgeral,false);
break;

case 19:
// Sends control to state 25, which moves on to the next player.
this.state = 25;
break;

case 20:
this.state = -1;
// Saves the freshly rebuilt maps to internal storage under fixed file names.
funcoes_locais._maparmas._writemap(File.getDirInternal(),"MapArmas.txt");
funcoes_locais._maplocais._writemap(File.getDirInternal(),"MapLocais.txt");
funcoes_locais._mapsuspeitos._writemap(File.getDirInternal(),"MapSuspeitos.txt");
Common.Msgbox(BA.ObjectToCharSequence("Pistas Limpas com sucesso."),BA.ObjectToCharSequence("Pistas Limpas"),main.mostCurrent.activityBA);
Common.ProgressDialogHide();
break;

            }
        }
    }
}
public static String  _menu_marcarpistas_click(String _viewtag) throws Exception{
// Both board modes open the same activity through Sub_Main. The boolean is false here and true for
// the advanced mode.
Common.CallSubDelayed2(processBA,"Frm_MarcarPistas","Sub_Main",false);
return "";
}
public static String  _menu_menu_click(String _viewtag) throws Exception{
// The Menu bar button opens the sliding menu.
mostCurrent._slidingmenu._open();
return "";
}
public static String  _menu_modoavancado_click(String _viewtag) throws Exception{
Common.CallSubDelayed2(processBA,"Frm_MarcarPistas","Sub_Main",true);
return "";
}
public static String  _menu_nossosaplicativos_click(String _viewtag) throws Exception{
// Opens the developer page through the funtelas helper.
funtelas._opendeveloperpage(mostCurrent.activityBA,"Sample+Developer");
return "";
}
public static String  _menu_nossosapps_click(String _viewtag) throws Exception{
IntentWrapper _i = null;
_i = new IntentWrapper();
// Builds a view intent for a fixed store web address and starts it.
_i.Initialize2("https://play.google.com/store/apps/developer?id=Sample+Developer",0);
Common.StartActivity(processBA,_i.getObject());
return "";
}
public static void  _menu_politicadeprivacidade_click(String _viewtag) throws Exception{
// Starts the privacy coroutine. It returns at the WaitFor.
ResumableSub_Menu_PoliticadePrivacidade_Click rsub = new ResumableSub_Menu_PoliticadePrivacidade_Click(null,_viewtag);
rsub.resume(processBA, null);
}
/**
 * Opens the text screen with the flag set to true, then keeps the returned array once
 * close_telacomtexto arrives.
 */
public static class ResumableSub_Menu_PoliticadePrivacidade_Click extends BA.ResumableSub {
public ResumableSub_Menu_PoliticadePrivacidade_Click(melreVik.app.main parent,String _viewtag) {
this.parent = parent;
this._viewtag = _viewtag;
}
melreVik.app.main parent;
String _viewtag;
String[] _retorno = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = -1;
funtelas._opentextscreen(main.mostCurrent.activityBA,main.getObject(),"","",true);
Common.WaitFor("close_telacomtexto", main.processBA, this, null);
this.state = 1;
return;

case 1:
this.state = -1;
_retorno = (String[]) result[0];
break;

            }
        }
    }
}
public static String  _menu_sair_click(String _viewtag) throws Exception{
// Finishes the activity that _activity currently wraps, which the create coroutine set to the
// sliding menu container.
mostCurrent._activity.Finish();
return "";
}
public static String  _menu_sorteardado_click(String _viewtag) throws Exception{
Common.StartActivity(processBA,"Frm_SortearDados");
return "";
}
public static String  _sair_click(String _viewtag) throws Exception{
mostCurrent._activity.Finish();
// Same as _menu_sair_click, but returns the string form of true.
return BA.ObjectToString(true);
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * WaitFor resumes coroutines on this event by name. The sub itself does nothing.
 */
public static void  _close_telacomtexto(String[] _retorno) throws Exception{
}

public static void initializeProcessGlobals() {
    // The flag is set before the calls, so a failing module is not retried on a later creation.
    // Checked exceptions are rethrown unchecked.
    if (processGlobalsRun == false) {
	    processGlobalsRun = true;
		try {
QuadaTo.app.funlibrary._process_globals();
Roldan.WindowChoice.funlibrary._process_globals();
dateutils._process_globals();
funlibrary._process_globals();
main._process_globals();
frm_marcarpistas._process_globals();
frm_modoavancado._process_globals();
frm_sorteardados._process_globals();
frmaddregistro._process_globals();
frmconsultasql._process_globals();
funcoes._process_globals();
funpropagandas._process_globals();
exemplos._process_globals();
funbanco._process_globals();
funcoes_locais._process_globals();
funtelas._process_globals();
httputils2service._process_globals();
xuiviewsutils._process_globals();
		
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}

// Decodes an obfuscated string in place by XOR-ing it with keys built from the package name,
// the version name, the version code and the given seed.
public static String decodeString(byte[] data, int seed) throws Exception {
    // Integer division drops any remainder of seed/6 before the offset is added.
    int mixedSeed = seed / 6 + 485271;
    if (xorKeys == null) {
        xorKeys = new byte[4][];
        // Key 0 is the package name and key 1 the version name, both as UTF-8 bytes.
        xorKeys[0] = BA.packageName.getBytes("UTF8");
        xorKeys[1] = BA.applicationContext.getPackageManager().getPackageInfo(BA.packageName, 0).versionName.getBytes("UTF8");
        if (xorKeys[1].length == 0) {
            xorKeys[1] = "".getBytes("UTF8");
        }
        // The cast keeps only the low byte of the version code. Example: 300 becomes 44.
        xorKeys[2] = new byte[] {(byte) BA.applicationContext.getPackageManager().getPackageInfo(BA.packageName, 0).versionCode};
    }
    // The mixed seed is split into four bytes, most significant first. It is rebuilt per call
    // because the seed changes.
    xorKeys[3] = new byte[] {(byte) (mixedSeed >>> 24), (byte) (mixedSeed >>> 16), (byte) (mixedSeed >>> 8), (byte) mixedSeed};
    // XORs every byte of data with each key in turn, cycling through that key with j % length.
    // Applying the same four keys twice restores the input.
    for (int k = 0; k < 4; k++) {
        try {
            for (int j = 0; j < data.length; j++) {
                data[j] ^= xorKeys[k][j % xorKeys[k].length];
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    return new String(data, "UTF8");
}

/**
 * Posted from onResume. The weak reference keeps the queued message from holding the activity
 * alive.
 */
private static class ResumeMessage implements Runnable {
    private final WeakReference<Activity> activity;
    public ResumeMessage(Activity activity) {
        this.activity = new WeakReference<Activity>(activity);
    }
    @Override
    public void run() {
        main mc = mostCurrent;
        // Raises resume only if the posting instance is still mostCurrent when the message runs.
        if (mc == null || mc != activity.get())
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        // Checks again after unpausing, in case mostCurrent changed in between.
        if (mc != mostCurrent)
            return;
        processBA.raiseEvent(mc._activity, "activity_resume", (Object[]) null);
    }
}

/**
 * Routes a key to activity_keypress. It is posted for BACK on API 18 and later and called directly
 * for other keys.
 */
private class HandleKeyDelayed implements Runnable {
    int kc;
    @Override
    public void run() {
        runDirectly(kc);
    }
    public boolean runDirectly(int keyCode) {
        Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
        // A null or true result consumes the key. A false result on BACK finishes the activity,
        // and any other key is reported unhandled.
        if (res == null || res == true)
            return true;
        else if (keyCode == KeyCodes.KEYCODE_BACK) {
            finish();
            return true;
        }
        return false;
    }
}

/**
 * Polls every 5 ms until the layout has a non-zero width, then calls afterFirstLayout once.
 */
static class WaitForLayout implements Runnable {
    @Override
    public void run() {
        if (afterFirstLayout)
            return;
        if (mostCurrent == null)
            return;
        if (mostCurrent.layout.getWidth() == 0) {
            // Example: width 0 reposts this poll. A 1080x1920 layout pins its params to 1080x1920
            // and stops.
            BA.handler.postDelayed(this, 5);
            return;
        }
        // The measured size is copied into the layout params before afterFirstLayout adds views.
        mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
        mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
        afterFirstLayout = true;
        mostCurrent.afterFirstLayout();
    }
}
}
