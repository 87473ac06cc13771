/*
 * Runs one Android screen that lists, for one card type and clue, every player's Carta row with a
 * status icon, and lets the user rename, add or delete players or change a player's status for
 * that card. Android lifecycle callbacks are forwarded to the B4A runtime through processBA and
 * activityBA, which raise the Basic-style subs below (globals, activity_create, activity_resume,
 * key and menu events). The screen is built in two calls: activity_create places the button bar
 * and banner, then _sub_main, given a type and clue, adds the info label and list and fills it.
 * Static fields _topy, _tipocarta and _pistaatual carry the layout position and the current filter
 * between those subs and the item-click flow. An item click runs as a resumable state machine that
 * waits for a choice window, writes to the database, may save a verdict to a plot map file, then
 * refills the list.
 */
package melreVik.app;

import Roldan.BarButtons.roldanbarbuttons;
import Roldan.FunLibrary.funlibrary;
import Roldan.Map.roldanmaplot;
import Roldan.WindowChoice.roldanwindowchoice;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import b4a.example.dateutils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Implements B4AActivity so the runtime can reach this screen's menu items and BA objects; most
 * state is static and outlives any single instance.
 */
public class frm_modoavancado extends Activity implements B4AActivity{
	/**
	 * Points at the instance currently shown; set in onCreate and onResume, cleared in onPause
	 * unless dontPause, and checked by delayed callbacks so a stale instance does nothing.
	 */
	public static frm_modoavancado mostCurrent;
	/**
	 * Stays false until WaitForLayout sees a non-zero width; onCreate resets it for each new
	 * instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised; passed to that event as
	 * its first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime, built by the first onCreate and reused by later instances; activityBA
	 * is per instance and exists only after the first layout.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak link to an instance that paused without finishing, so the next onCreate can finish it
     * and keep a single live copy.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When set, onPause still raises activity_pause but keeps mostCurrent and does not mark the
     * runtime paused.
     */
    public static boolean dontPause;
    /**
     * Last SQL text built by this screen; every query or update overwrites it.
     */
    public static String _lastsql = "";
    /**
     * Next free top coordinate in pixels; activity_create and _sub_main add to it as they place
     * views.
     */
    public static double _topy = 0;
    public static double _infowidth = 0;
    public static double _infoheight = 0;
    public static double _infoleft = 0;
    public static double _gapsize = 0;
    /**
     * Card type chosen by _sub_main; with _pistaatual it filters _filllistview and picks the plot
     * map that receives a verdict.
     */
    public static String _tipocarta = "";
    public static String _pistaatual = "";
public Common __c = null;
public roldanbarbuttons _menubuttons = null;
public roldanmaplot _mapstore = null;
public LabelWrapper _infolabel = null;
public ListViewWrapper _listview = null;
public funlibrary _funlibrary = null;
public dateutils _dateutils = null;
public main _main = null;
public frm_marcarpistas _frm_marcarpistas = null;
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
	 * Finds the main class from the app's package name and calls its static
	 * initializeProcessGlobals by reflection; any failure, such as a missing class or method, is
	 * rethrown unchecked.
	 */
	public static void initializeProcessGlobals() {
        try {
        	Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
        // Only the first instance in the process builds processBA and sets the device scale from
        // display density; later instances reuse both.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "melreVik.app", "melreVik.app.frm_modoavancado");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {				
                BA.LogInfo("Killing previous instance (frm_modoavancado).");
        		p.finish();
			}
		}
        // The runtime stays marked paused until afterFirstLayout has raised activity_create.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Window features must be requested before setContentView, so these steps come first.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }   
		// Drops the old activity link before the new per-instance BA exists, so events cannot
		// reach a torn-down instance.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // Layout polling is posted, 5 ms later, only when startFromActivity returns true.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Re-posts itself every 5 ms until the root layout has a width, then pins the measured size
	 * into its layout params and runs afterFirstLayout once; it stops early if mostCurrent was
	 * cleared.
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
	private void afterFirstLayout() {
        // Ignores a call for an instance that is no longer current.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "melreVik.app", "melreVik.app.frm_modoavancado");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts view id numbering for this instance's views.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Only in the runtime's shell mode: raises SHELL once per process and CREATE with the new
        // objects, then rebinds the activity wrapper.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "melreVik.app.frm_modoavancado", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        // The globals sub runs before activity_create, so _infowidth and _gapsize are set by the
        // time activity_create and _sub_main use them.
        initializeGlobals();
        
        BA.LogInfo("** Activity (frm_modoavancado) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again because mostCurrent can change while activity_create runs, and a replaced
		// instance must not raise activity_resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (frm_modoavancado) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection on API 11 and up so the menu is rebuilt
        // from menuItems; a failure is only printed.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	/**
	 * Collects items handed over by the runtime; they become real menu entries when
	 * onCreateOptionsMenu next runs.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled by reflection only when an
            // activity_actionbarhomeclick sub exists, and one is defined below.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true takes over the menu completely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// With no items added, false is returned and no menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so an item marked addToBar sits on
				        // the action bar when space allows.
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased so a click raises name_click in the same lower-case
			// form as the subs here.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	
	 @Override
	public boolean onOptionsItemSelected(MenuItem item) {
        // 16908332 is android.R.id.home, the action bar home button; it raises
        // activity_actionbarhomeclick, which finishes this screen.
        if (item.getItemId() == 16908332) {
        	processBA.raiseEvent(null, "activity_actionbarhomeclick");
        	return true;
        }
        else
            return super.onOptionsItemSelected(item); 
    }
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
	    super.onPrepareOptionsMenu(menu);
	    // Returns true whatever the hook does, so the menu stays enabled.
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
       // The focus event is raised only when a matching handler sub is present.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Holds the lower-cased event name and raises name_click with the item title as the sender.
	 */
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
     * Class object passed to the helper classes below as their module argument.
     */
    public static Class<?> getObject() {
		return frm_modoavancado.class;
	}

/**
 * Cached results of subExists; null means the first key press has not checked yet.
 */
private Boolean onKeySubExist = null;
private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and up the back key is handled on a later loop turn and reported as
			// consumed at once; the delayed handler may still finish the screen.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK && 
					Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hke = new HandleKeyDelayed();
				hke.kc = keyCode;
				BA.handler.post(hke);
				return true;
			}
			else {
				// Other keys are handled now, and unconsumed ones fall through to the default
				// handling.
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
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result from activity_keypress consumes the key; false on back
			// finishes the screen, and false on any other key returns false so Android handles it.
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
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Same rule as onKeyDown: a hook returning true, or activity_keyup returning null or true,
		// consumes the key.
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
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// setIntent makes getIntent return the newest intent for code run after this.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null until afterFirstLayout, so a pause during the first layout raises
        // nothing.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (frm_modoavancado) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (frm_modoavancado) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A screen paused without finishing is remembered so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
    @Override
	public void onDestroy() {
        super.onDestroy();
		// Clearing the link here stops a destroyed instance from being finished again.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is posted rather than raised now, so it runs after the current lifecycle call
        	// returns.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds only a weak link; if another instance became current, or pause cleared mostCurrent,
     * before it runs, it does nothing.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			frm_modoavancado current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
	        BA.LogInfo("** Activity (frm_modoavancado) Resume **");
	        if (current != mostCurrent)
	        	return;
		    processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// The runtime gets the full result first; the hook gets only the request and result codes,
		// not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises one activity_permissionresult per permission, with true when its grant result is
        // 0 (PackageManager.PERMISSION_GRANTED); the two arrays are read in parallel by index.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

public static String  _activity_actionbarhomeclick() throws Exception{
Common.LogImpl("41966081","ActionBarHome_Click",0);
// Finishing here makes the home button act like the back button of this screen.
mostCurrent._activity.Finish();
return "";
}
/**
 * The screen is rebuilt from scratch. The bar gets three buttons, and _topy tracks the
 * next free top position. For example, at density 2 with a 100 px bar: 100 + 2 = 102, then 102 +
 * 100 + 20 = 222.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// Removing all views first lets activity_create run again on the same activity without stacking
// old views.
mostCurrent._activity.RemoveAllViews();
// The bar sits at top 0 in the shared bar colour; the names Menu_Voltar and Menu_Help match the
// handlers _menu_voltar_click and _menu_help_click below.
mostCurrent._menubuttons._initialize(mostCurrent.activityBA,getObject(),(Object)(mostCurrent._activity.getObject()),(double) (0),mostCurrent._funcoes.barColor);
mostCurrent._menubuttons._createbutton("Menu_Voltar","","",(int) (1));
mostCurrent._menubuttons._createbutton("Com quem está","","",(int) (2));
mostCurrent._menubuttons._createbutton("Menu_Help","","",(int) (8));
_topy = mostCurrent._funcoes.scaledSize+Common.DipToCurrent((int) (1));
// horizontal margin that centres the info label
_infoleft = (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_infowidth)/(double)2;
// The same banner is loaded twice, at _topy and with -1 as the position.
mostCurrent._funpropagandas._showbannerad(mostCurrent.activityBA,(PanelWrapper)(AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(mostCurrent._activity.getObject()))),"Banner",(int) (_topy));
mostCurrent._funpropagandas._showbannerad(mostCurrent.activityBA,(PanelWrapper)(AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(mostCurrent._activity.getObject()))),"Banner",(int) (-1));
_topy = _topy+Common.DipToCurrent((int) (50))+_gapsize;
// Translation runs last so it reaches every view added above it.
mostCurrent._funcoes_locais._translator._translateviews((PanelWrapper)(AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(mostCurrent._activity.getObject()))));
return "";
}
/**
 * Reloads the list from the Carta rows whose Tipo and Pista equal _tipocarta and _pistaatual,
 * ordered by Player; the rows go into the shared _funbanco._currentresultset, replacing what it
 * held.
 */
public static String  _filllistview() throws Exception{
mostCurrent._listview.Clear();
_lastsql = mostCurrent._funbanco._sqlspareb+" * From Carta Where Tipo='"+_tipocarta+"' And Pista='"+_pistaatual+"' Order by Player";
mostCurrent._funbanco._currentresultset = mostCurrent._funbanco._opentable(mostCurrent.activityBA,_lastsql,mostCurrent._funbanco._dbgeral,false);
CanvasWrapper.BitmapWrapper _bitmap1 = new CanvasWrapper.BitmapWrapper();
{
final int step160 = 1;
// The limit is row count minus one, so an empty result gives -1 and adds no items; with 3 rows the
// loop visits positions 0, 1 and 2.
final int limit160 = (int) (mostCurrent._funbanco._currentresultset.getRowCount()-1);
int _i = (int) (0) ;
for (;(step160 > 0 && _i <= limit160) || (step160 < 0 && _i >= limit160);_i = ((int)(0 + _i + step160))  ) {
// The shared cursor is moved to the row before each column read.
mostCurrent._funbanco._currentresultset.setPosition(_i);
String _xplayer = mostCurrent._funbanco._currentresultset.GetString("Player");
String _xtipo = mostCurrent._funbanco._currentresultset.GetString("Tipo");
String _xpista = mostCurrent._funbanco._currentresultset.GetString("Pista");
Common.LogImpl("41769482",_xplayer+" - "+_xtipo+" - "+_xpista+" - "+mostCurrent._funbanco._currentresultset.GetString("Situacao"),0);
// The icon file name comes from _mapsituacoes keyed by Situacao. The icon is sampled at 9% of
// screen height, the same as the item height.
_bitmap1 = Common.LoadBitmapSample(File.getDirAssets(),BA.ObjectToString(mostCurrent._funcoes_locais._mapsituacoes.Get(mostCurrent._funbanco._currentresultset.GetString("Situacao"))),Common.PerYToCurrent((float) (9),mostCurrent.activityBA),Common.PerYToCurrent((float) (9),mostCurrent.activityBA));
// The first line shows the player name as stored; the second shows the translated Situacao.
mostCurrent._listview.AddTwoLinesAndBitmap(BA.ObjectToCharSequence(mostCurrent._funbanco._currentresultset.GetString("Player")),BA.ObjectToCharSequence(mostCurrent._funcoes_locais._translator._translate(mostCurrent._funbanco._currentresultset.GetString("Situacao"))),_bitmap1.getObject());
 }
};
return "";
}
/**
 * Runs on every activity creation, so sizes follow the current screen; on a 1080 by 1920 px
 * activity at density 2 it gives _gapsize 20, _infoheight 384 and _infowidth 972.
 */
public static String  _globals() throws Exception{
// New, uninitialised wrappers; activity_create and _sub_main initialise them later.
mostCurrent._menubuttons = new roldanbarbuttons();
_infoleft = 0;
_topy = 0;
_gapsize = Common.DipToCurrent((int) (10));
_infoheight = Common.PerYToCurrent((float) (20),mostCurrent.activityBA);
_infowidth = Common.PerXToCurrent((float) (90),mostCurrent.activityBA);
mostCurrent._mapstore = new roldanmaplot();
mostCurrent._infolabel = new LabelWrapper();
mostCurrent._listview = new ListViewWrapper();
return "";
}
public static void  _listview1_itemclick(final int _position,final Object _value) throws Exception{
// Its parent is null; the steps reach mostCurrent, a static field, through that reference, which
// Java resolves without dereferencing it. resume runs only to the first Wait For and returns, so
// the click handler does not block.
ResumableSub_ListView1_ItemClick rsub = new ResumableSub_ListView1_ItemClick(null,_position,_value);
rsub.resume(processBA, null);
}
/**
 * Fields hold the sub's locals so they survive while resume is suspended between states.
 */
public static class ResumableSub_ListView1_ItemClick extends BA.ResumableSub {
public ResumableSub_ListView1_ItemClick(frm_modoavancado parent,int _position,Object _value) {
this.parent = parent;
this._position = _position;
this._value = _value;
}
frm_modoavancado parent;
int _position;
Object _value;
int limit30;
int limit34;
int limit38;
int step30;
int step34;
int step38;
Map _mapitensmarcaravanc = null;
roldanwindowchoice _roldanwindowchoice = null;
String _retorno = "";
int _getrindex = 0;
String _getrtext = "";
CanvasWrapper.BitmapWrapper _bitmap1 = null;
String _xnome = "";
int _xidcarta = 0;
int _xqtdeplayers = 0;

	@Override
public void resume(BA ba, Object[] result) throws Exception{

    // each case is one step; Wait For suspends here and resumes in the stored state
    while (true) {
        switch (state) {
            case -1:
                return;

            // First step: shows a choice window built from the translated _mapsituacoes keys, set
            // to return an index instead of text, then suspends.
            case 0:
this.state = 1;
_mapitensmarcaravanc = new Map();
_mapitensmarcaravanc = parent.mostCurrent._funcoes_locais._translator._translatemapkeys(parent.mostCurrent._funcoes_locais._mapsituacoes);
_roldanwindowchoice = new roldanwindowchoice();
_roldanwindowchoice._initialize(parent.mostCurrent.activityBA,frm_modoavancado.getObject(),parent.mostCurrent._funcoes_locais._translator._translate("Opções"),(Object)(_mapitensmarcaravanc.getObject()));
_roldanwindowchoice._set_colorornameofimagebackgroundbutton(BA.NumberToString(Common.Colors.RGB((int) (210),(int) (207),(int) (207))));
_roldanwindowchoice._set_colorornameofimagebackground(BA.NumberToString(Common.Colors.White));
_roldanwindowchoice._set_colororimagenamebar(parent.mostCurrent._funcoes.barColor);
_roldanwindowchoice._setbuttontextsize((int) (15));
_roldanwindowchoice._setcolorfontbuttons(Common.Colors.DarkGray);
_roldanwindowchoice._setheightbuttons(Common.PerYToCurrent((float) (15),parent.mostCurrent.activityBA));
_roldanwindowchoice._setcornerradius(Common.PerXToCurrent((float) (3),parent.mostCurrent.activityBA));
_roldanwindowchoice._set_returntypeindex(Common.True);
_roldanwindowchoice._show();
// resume continues at state 53 when close_roldanwindowchoice fires, with the reply in result[0].
Common.WaitFor("close_roldanwindowchoice",processBA,this,null);
this.state = 53;
return;
case 53:
this.state = 1;
_retorno = (String) result[0];
Common.LogImpl("42031631","Return -> clicked: "+_retorno,0);
 if (true) break;

case 1:
this.state = 6;
// A reply of Quit ends the flow with no database change and no list refill.
if (_retorno.equals("Quit")) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
 if (true) return ;
 if (true) break;

case 6:
this.state = 7;
_getrtext = "";
_getrindex = _position;
_getrtext = BA.ObjectToString(_value);
_bitmap1 = new CanvasWrapper.BitmapWrapper();
_xnome = "";
if (true) break;

case 7:
this.state = 52;
// Replies "5", "6" and "4" lead to rename, add and delete; any other reply is taken as a status
// index. For example "6" moves to state 17, the add-player steps.
switch (BA.switchObjectToInt(_retorno,BA.NumberToString(5),BA.NumberToString(6),BA.NumberToString(4))) {
case 0: {
this.state = 9;
if (true) break;
}
case 1: {
this.state = 17;
if (true) break;
}
case 2: {
this.state = 35;
if (true) break;
}
default: {
this.state = 37;
if (true) break;
}
}
if (true) break;

case 9:
this.state = 10;
// The typed name comes back from the input box; an empty string ends the flow with nothing
// changed.
_xnome = parent.mostCurrent._funtelas._inputbox(parent.mostCurrent.activityBA,parent.mostCurrent._funcoes_locais._translator._translate("Digite o Nome do jogador:"),parent.mostCurrent._funcoes_locais._translator._translate("Alterar Nome Jogador"),_xnome,"OK",parent.mostCurrent._funcoes_locais._translator._translate("Cancela"));
if (true) break;

case 10:
this.state = 15;
if ((_xnome).equals("")) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 15;
if (true) return ;
 if (true) break;

case 15:
this.state = 52;
// Renames every row of the clicked player, across all types and clues; single quotes in both names
// are doubled to stay inside the SQL literals, so O'Neil becomes O''Neil.
_lastsql = parent.mostCurrent._funbanco._sqlsparea+" Carta Set Player='"+_xnome.replace("'", "''")+"' Where Player='"+BA.ObjectToString(_value).replace("'", "''")+"'";
parent.mostCurrent._funbanco._executesql(parent.mostCurrent.activityBA,_lastsql,parent.mostCurrent._funbanco._dbgeral,Common.False);
 if (true) break;

case 17:
this.state = 18;
// As with rename, an empty name ends the flow before any insert runs.
_xnome = parent.mostCurrent._funtelas._inputbox(parent.mostCurrent.activityBA,parent.mostCurrent._funcoes_locais._translator._translate("Digite o Nome do jogador:"),parent.mostCurrent._funcoes_locais._translator._translate("Add novo Jogador"),_xnome,"OK",parent.mostCurrent._funcoes_locais._translator._translate("Cancela"));
if (true) break;

case 18:
this.state = 23;
if ((_xnome).equals("")) { 
this.state = 20;
}if (true) break;

case 20:
this.state = 23;
if (true) return ;
 if (true) break;

case 23:
this.state = 24;
if (true) break;

// A new player gets one row per card, each marked 'Sem informação'. Arma rows come from _maparmas,
// Local rows from _maplocais, and Suspeito rows from _mapsuspeitos. With an empty map the limit is -1,
// so that map adds no rows.
case 24:
this.state = 27;
step30 = 1;
limit30 = parent.mostCurrent._funcoes_locais._maparmas._size()-1;
_xidcarta = (int) (0);
this.state = 54;
if (true) break;

case 54:
this.state = 27;
if ((step30 > 0 && _xidcarta <= limit30) || (step30 < 0 && _xidcarta >= limit30)) {
this.state = 26;
}
if (true) break;

case 26:
this.state = 55;
_lastsql = parent.mostCurrent._funbanco._sqlinsertcommand+"Carta(Player, Tipo,  Pista, Situacao) VALUES('"+_xnome.replace("'", "''")+"', 'Arma', '"+BA.ObjectToString(parent.mostCurrent._funcoes_locais._maparmas._getvalue1at(_xidcarta))+"','Sem informação')";
parent.mostCurrent._funbanco._executesql(parent.mostCurrent.activityBA,_lastsql,parent.mostCurrent._funbanco._dbgeral,Common.False);
 if (true) break;

case 55:
this.state = 54;
_xidcarta = _xidcarta + 0 + step30;
 if (true) break;

case 27:
this.state = 30;
step34 = 1;
limit34 = parent.mostCurrent._funcoes_locais._maplocais._size()-1;
_xidcarta = (int) (0);
this.state = 56;
if (true) break;

case 56:
this.state = 30;
if ((step34 > 0 && _xidcarta <= limit34) || (step34 < 0 && _xidcarta >= limit34)) {
this.state = 29;
}
if (true) break;

case 29:
this.state = 57;
_lastsql = parent.mostCurrent._funbanco._sqlinsertcommand+"Carta(Player, Tipo, Pista, Situacao) VALUES('"+_xnome.replace("'", "''")+"', 'Local', '"+BA.ObjectToString(parent.mostCurrent._funcoes_locais._maplocais._getvalue1at(_xidcarta))+"','Sem informação')";
parent.mostCurrent._funbanco._executesql(parent.mostCurrent.activityBA,_lastsql,parent.mostCurrent._funbanco._dbgeral,Common.False);
 if (true) break;

case 57:
this.state = 56;
_xidcarta = _xidcarta + 0 + step34;
 if (true) break;

case 30:
this.state = 33;
step38 = 1;
limit38 = parent.mostCurrent._funcoes_locais._mapsuspeitos._size()-1;
_xidcarta = (int) (0);
this.state = 58;
if (true) break;

case 58:
this.state = 33;
if ((step38 > 0 && _xidcarta <= limit38) || (step38 < 0 && _xidcarta >= limit38)) {
this.state = 32;
}
if (true) break;

case 32:
this.state = 59;
_lastsql = parent.mostCurrent._funbanco._sqlinsertcommand+"Carta(Player, Tipo, Pista, Situacao) VALUES('"+_xnome.replace("'", "''")+"', 'Suspeito', '"+BA.ObjectToString(parent.mostCurrent._funcoes_locais._mapsuspeitos._getvalue1at(_xidcarta))+"','Sem informação')";
parent.mostCurrent._funbanco._executesql(parent.mostCurrent.activityBA,_lastsql,parent.mostCurrent._funbanco._dbgeral,Common.False);
 if (true) break;

case 59:
this.state = 58;
_xidcarta = _xidcarta + 0 + step38;
 if (true) break;

case 33:
this.state = 52;
if (true) break;

case 35:
this.state = 52;
// Deletes every Carta row of the clicked player, not only those for the current type and clue.
_lastsql = parent.mostCurrent._funbanco._sqldeletecommand+"Carta Where Player='"+BA.ObjectToString(_value).replace("'", "''")+"'";
parent.mostCurrent._funbanco._executesql(parent.mostCurrent.activityBA,_lastsql,parent.mostCurrent._funbanco._dbgeral,Common.False);
 if (true) break;

case 37:
this.state = 38;
// The reply is parsed as a double and then truncated to an index into _mapsituacoes's keys. For
// example, "2" selects the third key. Text that is not a number throws NumberFormatException.
_retorno = BA.ObjectToString(parent.mostCurrent._funcoes_locais._mapsituacoes.GetKeyAt((int)(Double.parseDouble(_retorno))));
// Only the clicked player's row for the current clue gets the new status, and the untranslated key
// is what is stored.
_lastsql = parent.mostCurrent._funbanco._sqlsparea+" Carta Set Situacao='"+_retorno+"' Where Player='"+BA.ObjectToString(_value).replace("'", "''")+"' And Pista='"+_pistaatual+"'";
parent.mostCurrent._funbanco._executesql(parent.mostCurrent.activityBA,_lastsql,parent.mostCurrent._funbanco._dbgeral,Common.False);
// Counts every row for the current clue, whatever its status, for the comparison in state 38.
_lastsql = parent.mostCurrent._funbanco._sqlspareb+" * From Carta Where Pista='"+_pistaatual+"' Order by Player";
parent.mostCurrent._funbanco._currentresultset = parent.mostCurrent._funbanco._opentable(parent.mostCurrent.activityBA,_lastsql,parent.mostCurrent._funbanco._dbgeral,Common.False);
_xqtdeplayers = parent.mostCurrent._funbanco._currentresultset.getRowCount();
_lastsql = parent.mostCurrent._funbanco._sqlspareb+"* From Carta Where Situacao = 'Não está com ele' And Pista='"+_pistaatual+"'";
parent.mostCurrent._funbanco._currentresultset = parent.mostCurrent._funbanco._opentable(parent.mostCurrent.activityBA,_lastsql,parent.mostCurrent._funbanco._dbgeral,Common.False);
Common.LogImpl("42031683","Funcoes_Locais.ListUsuarios.Size = "+BA.NumberToString(_xqtdeplayers),0);
Common.LogImpl("42031684","FunBanco.RSGeral.RowCount = "+BA.NumberToString(parent.mostCurrent._funbanco._currentresultset.getRowCount()),0);
if (true) break;

case 38:
this.state = 43;
// Verdict rule: if every row for the clue says 'Não está com ele', the verdict is Suspeito. For
// example 4 rows with 4 such marks gives 4 == 4; with 0 rows both counts are 0, so that also gives
// Suspeito.
if (parent.mostCurrent._funbanco._currentresultset.getRowCount()==_xqtdeplayers) { 
this.state = 40;
}else {
this.state = 42;
}if (true) break;

case 40:
this.state = 43;
_retorno = "Suspeito";
 if (true) break;

case 42:
this.state = 43;
_lastsql = parent.mostCurrent._funbanco._sqlspareb+"* From Carta Where Situacao = 'Está com ele' And Pista='"+_pistaatual+"'";
parent.mostCurrent._funbanco._currentresultset = parent.mostCurrent._funbanco._opentable(parent.mostCurrent.activityBA,_lastsql,parent.mostCurrent._funbanco._dbgeral,Common.False);
Common.LogImpl("42031691","Funcoes_Locais.ListUsuarios.Size = "+BA.NumberToString(_xqtdeplayers),0);
Common.LogImpl("42031692","FunBanco.RSGeral.RowCount = "+BA.NumberToString(parent.mostCurrent._funbanco._currentresultset.getRowCount()),0);
// Otherwise any 'Está com ele' row gives 'Não é Suspeito' and none gives an empty verdict; 4 rows
// with 3 'Não está com ele' and 1 'Está com ele' gives Não é Suspeito.
_retorno = BA.ObjectToString(((parent.mostCurrent._funbanco._currentresultset.getRowCount()>0) ? "Não é Suspeito" : ""));
if (true) break;

case 43:
this.state = 44;
// The verdict word is replaced by its value in _mapmarcas before it is stored in a plot map.
_retorno = BA.ObjectToString(parent.mostCurrent._funcoes_locais._mapmarcas.GetDefault((Object)(_retorno),(Object)("")));
Common.LogImpl("42031697","xPista = "+_pistaatual,0);
Common.LogImpl("42031698","xTipo = "+_tipocarta,0);
if (true) break;

case 44:
this.state = 51;
// The verdict goes into the plot map for _tipocarta; a type other than Local, Arma or Suspeito
// matches no case and stores nothing.
switch (BA.switchObjectToInt(_tipocarta,"Local","Arma","Suspeito")) {
case 0: {
this.state = 46;
if (true) break;
}
case 1: {
this.state = 48;
if (true) break;
}
case 2: {
this.state = 50;
if (true) break;
}
}
if (true) break;

case 46:
this.state = 51;
Common.LogImpl("42031701","Funcoes_Locais.MapLocais.GetKeyValue1 = "+BA.ObjectToString(parent.mostCurrent._funcoes_locais._maplocais._getkeyvalue1(_pistaatual)),0);
Common.LogImpl("42031702","Funcoes_Locais.MapLocais.GetValue1Key = "+BA.ObjectToString(parent.mostCurrent._funcoes_locais._maplocais._getvalue1key(_pistaatual)),0);
parent.mostCurrent._funcoes_locais._maplocais._put2_only(BA.ObjectToString(parent.mostCurrent._funcoes_locais._maplocais._getkeyvalue1(_pistaatual)),_retorno);
parent.mostCurrent._funcoes_locais._maplocais._writemap(File.getDirInternal(),"MapLocais.txt");
 if (true) break;

case 48:
this.state = 51;
// Same store and save as for Local, for the weapons map and MapArmas.txt.
parent.mostCurrent._funcoes_locais._maparmas._put2_only(BA.ObjectToString(parent.mostCurrent._funcoes_locais._maparmas._getkeyvalue1(_pistaatual)),_retorno);
parent.mostCurrent._funcoes_locais._maparmas._writemap(File.getDirInternal(),"MapArmas.txt");
 if (true) break;

case 50:
this.state = 51;
// Same store and save, for the suspects map and MapSuspeitos.txt.
parent.mostCurrent._funcoes_locais._mapsuspeitos._put2_only(BA.ObjectToString(parent.mostCurrent._funcoes_locais._mapsuspeitos._getkeyvalue1(_pistaatual)),_retorno);
parent.mostCurrent._funcoes_locais._mapsuspeitos._writemap(File.getDirInternal(),"MapSuspeitos.txt");
 if (true) break;

case 51:
this.state = 52;
if (true) break;

case 52:
// Every path that reaches this state refills the list so it shows the change; the early returns
// for Quit and an empty name skip it.
this.state = -1;
_filllistview();
 if (true) break;
}
}
}
}
/**
 * Only logs the position and value of a long-pressed item.
 */
public static String  _listview1_itemlongclick(int _position,Object _value) throws Exception{
Common.LogImpl("42097153",BA.NumberToString(_position),0);
Common.LogImpl("42097154",BA.ObjectToString(_value),0);
BA.ObjectToString(_value);
return "";
}
public static void  _menu_help_click(final Object _viewtag) throws Exception{
// Runs as a resumable sub so the help window can be shown and waited on without blocking the
// click.
ResumableSub_Menu_Help_Click rsub = new ResumableSub_Menu_Help_Click(null,_viewtag);
rsub.resume(processBA, null);
}
public static class ResumableSub_Menu_Help_Click extends BA.ResumableSub {
public ResumableSub_Menu_Help_Click(frm_modoavancado parent,Object _viewtag) {
this.parent = parent;
this._viewtag = _viewtag;
}
frm_modoavancado parent;
Object _viewtag;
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

            // Builds a map from help topic to its text for the help window, then suspends until
            // close_telacomtexto fires.
            case 0:
this.state = -1;
_xtexto = "";
_maptexto = new Map();
_maptexto.Initialize();
_xtexto = "     Você deve observar e descobrir quem está a carta, e se você tiver certeza mesmo então você deve marcar 'Está com ele'.";
_maptexto.Put((Object)("Está com ele"),(Object)("     Você deve observar e descobrir quem está a carta, e se você tiver certeza mesmo então você deve marcar 'Está com ele'."));
_xtexto = "     Se você tiver dúvida se está com ele ou não marque esta opção.";
_maptexto.Put((Object)("Tenho dúvida"),(Object)("     Se você tiver dúvida se está com ele ou não marque esta opção."));
_xtexto = "     Quando você tiver certeza de que esta carta não está com esse jogador você deve marcar esta opção.";
_maptexto.Put((Object)("Não está com ele"),(Object)("     Quando você tiver certeza de que esta carta não está com esse jogador você deve marcar esta opção."));
_xtexto = "     Exclua os players que estão a mais em sua lista.";
_maptexto.Put((Object)("Excluir Player"),(Object)("     Exclua os players que estão a mais em sua lista."));
_xtexto = "     Altere os nomes dos players para ter um melhor controle dos participantes.";
_maptexto.Put((Object)("Alterar Nome"),(Object)("     Altere os nomes dos players para ter um melhor controle dos participantes."));
_xtexto = "     Adicione os players que estão faltando em sua lista.";
_maptexto.Put((Object)("Add Player"),(Object)("     Adicione os players que estão faltando em sua lista."));
_roldantelacomtexto = new roldantelacomtexto();
_roldantelacomtexto._initialize(parent.mostCurrent.activityBA,frm_modoavancado.getObject(),"Help do Aplicativo",_maptexto);
_roldantelacomtexto._setcor_ou_nome_imagem_da_barra(parent.mostCurrent._funcoes.barColor);
_roldantelacomtexto._setcornerradius(Common.PerXToCurrent((float) (3),parent.mostCurrent.activityBA));
_roldantelacomtexto._show();
Common.WaitFor("close_telacomtexto",processBA,this,null);
this.state = 1;
return;
case 1:
this.state = -1;
// The window's reply array arrives in result[0].
_retorno_telacomtexto = (String[]) result[0];
if (true) break;
}
}
}
}
public static String  _menu_voltar_click(Object _viewtag) throws Exception{
// Finishes the screen; the string "true" is the sub's return value.
mostCurrent._activity.Finish();
return BA.ObjectToString(Common.True);
}
public static String  _process_globals() throws Exception{
// Resets the process-wide filter and SQL text when the process globals are set up.
_lastsql = "";
_tipocarta = "";
_pistaatual = "";
return "";
}
/**
 * Must run after activity_create, because it places views from _topy. Each call adds a new
 * label and list and pushes _topy further down.
 */
public static String  _sub_main(String _tipo,String _pista) throws Exception{
// Stored first so _filllistview, called at the end, filters by this type and clue.
_tipocarta = _tipo;
_pistaatual = _pista;
// Local maps to Locais and any other type just gets an s, so type Arma with clue X loads the image
// Armas-X.jpg.
String _pasta = BA.ObjectToString(_tipo.equals("Local") ? "Locais" : _tipo+"s");
// The left edge is _infoleft, so a 972 px label on a 1080 px screen starts at 54.
mostCurrent._infolabel = mostCurrent._funcoes._createlabel(mostCurrent.activityBA,(PanelWrapper)(AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(mostCurrent._activity.getObject()))),"","",_infoleft,_topy,_infowidth,_infoheight,"btnvermelho4.png",_pasta+"-"+_pistaatual+".jpg");
// Only the last of these setText calls decides the shown text: four translated lines for type,
// clue and the question.
mostCurrent._infolabel.setText(BA.ObjectToCharSequence("                   "));
mostCurrent._infolabel.setText(BA.ObjectToCharSequence(mostCurrent._infolabel.getText()+mostCurrent._funcoes_locais._translator._translate(_tipocarta)+"\n"+mostCurrent._infolabel.getText()+mostCurrent._funcoes_locais._translator._translate(_pistaatual)+"\n"+mostCurrent._infolabel.getText()+mostCurrent._funcoes_locais._translator._translate("quem está")+"\n"+mostCurrent._infolabel.getText()+mostCurrent._funcoes_locais._translator._translate("com esta carta?")));
mostCurrent._infolabel.setText(BA.ObjectToCharSequence(mostCurrent._funcoes_locais._translator._translate(_tipocarta)+"\n"+mostCurrent._funcoes_locais._translator._translate(_pistaatual)+"\n"+mostCurrent._funcoes_locais._translator._translate("quem está")+"\n"+mostCurrent._funcoes_locais._translator._translate("com esta carta?")));
// For example _topy 222, _infoheight 384 and _gapsize 20 give a list top of 626; on a 1920 px
// activity at density 2 the list is then 1920 - 626 - 100 = 1194 px high.
_topy = _topy+_infoheight+_gapsize;
mostCurrent._activity.setColor(Common.Colors.RGB((int) (180),(int) (183),(int) (218)));
// ListView1 is the event prefix, so taps reach _listview1_itemclick and _listview1_itemlongclick.
mostCurrent._listview.Initialize(mostCurrent.activityBA,"ListView1");
// Item height is 9% of the height, the same size the icons are sampled at in _filllistview.
mostCurrent._listview.getTwoLinesAndBitmap().setItemHeight(Common.PerYToCurrent((float) (9),mostCurrent.activityBA));
mostCurrent._listview.getTwoLinesAndBitmap().Label.setTextSize((float) (mostCurrent._funcoes.fitFontSize(mostCurrent.activityBA,20.0)));
mostCurrent._listview.getTwoLinesAndBitmap().Label.setTextColor(Common.Colors.Blue);
mostCurrent._listview.getTwoLinesAndBitmap().Label.setHeight(Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._listview.getTwoLinesAndBitmap().Label.setGravity(Common.Gravity.CENTER_VERTICAL);
mostCurrent._listview.getTwoLinesAndBitmap().SecondLabel.setGravity(Common.Gravity.CENTER_VERTICAL);
mostCurrent._listview.getTwoLinesAndBitmap().SecondLabel.setHeight(Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._listview.getTwoLinesAndBitmap().ImageView.setGravity(Common.Gravity.CENTER_VERTICAL);
mostCurrent._listview.setScrollingBackgroundColor(Common.Colors.Transparent);
mostCurrent._listview.setFastScrollEnabled(Common.True);
// The list fills the width and the space from _topy down, less 50 dip at the bottom.
mostCurrent._activity.AddView((View)(mostCurrent._listview.getObject()),(int) (0),(int) (_topy),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_topy-Common.DipToCurrent((int) (50))));
// Filling comes last, after the list has been sized and added to the activity.
_filllistview();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static void  _close_roldanwindowchoice(String _retorno) throws Exception{
}
public static void  _close_telacomtexto(String[] _retorno_telacomtexto) throws Exception{
}
}
