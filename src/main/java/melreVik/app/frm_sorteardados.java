/*
 * Full-screen activity with a button bar and a single label that acts as a die: each tap shows a
 * random number from 1 to 6. Android's lifecycle callbacks drive B4A events through a static
 * processBA shared by all instances. onCreate builds the window and defers setup until the first
 * layout. afterFirstLayout then creates the activity BA and raises globals, activity_create and
 * activity_resume. onPause and onResume keep mostCurrent pointing at the live instance, and key,
 * menu, permission and result callbacks are forwarded as events or hooks.
 */
package melreVik.app;

import Roldan.BarButtons.roldanbarbuttons;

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
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * "Sortear Dado": a bar with the back arrow and the title, and one die that shows a new face from 1
 * to 6 each time it is tapped.
 */
public class frm_sorteardados extends Activity implements B4AActivity{
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Instance left behind by a pause that was not finishing. The next onCreate finishes it, and
     * onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves events active and mostCurrent set.
     */
    public static boolean dontPause;
    /**
     * The instance that events run against. It is set in onCreate and onResume and cleared by a
     * normal pause. The callbacks compare it with this to ignore stale instances.
     */
    public static frm_sorteardados mostCurrent;
	public static BA processBA;
	/**
	 * False from onCreate until WaitForLayout sees a measured layout. It stops afterFirstLayout
	 * from running more than once per creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only for the first activity_create in the process. It is passed as FirstTime and then
	 * cleared.
	 */
	static boolean isFirst = true;
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Items collected by addMenuItem and turned into menu entries by onCreateOptionsMenu.
     */
    ArrayList<B4AMenuItem> menuItems;
	private static boolean processGlobalsRun = false;
	BALayout layout;

	public static void initializeProcessGlobals() {
    try {
        // Process globals live in the main module and are looked up by reflection under the app
        // package name. Any failure is rethrown unchecked.
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
	}
public Common __c = null;
public roldanbarbuttons _menubuttons = null;
public LabelWrapper _lbldado = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
// Views from an earlier creation are removed first, so recreating the activity does not stack a
// second bar or die.
mostCurrent._activity.RemoveAllViews();
funcoes._setactivitybackground(mostCurrent.activityBA,mostCurrent._activity,"PlanodeFundo35.jpg");
mostCurrent._menubuttons._initialize(mostCurrent.activityBA,getObject(),mostCurrent._activity.getObject(),funcoes.scaledSize,funcoes.barColor);
mostCurrent._menubuttons._createbutton("Menu_Voltar","","",(int) (1));
mostCurrent._menubuttons._createbutton("Sortear Dado","","",(int) (3));
// The die is a square label in the middle of the screen; a tap raises LblDado_Click.
mostCurrent._lbldado.Initialize(mostCurrent.activityBA,"LblDado");
mostCurrent._lbldado.setColor(Common.Colors.White);
mostCurrent._lbldado.setTextColor(Common.Colors.Black);
mostCurrent._lbldado.setTextSize((float) (72));
mostCurrent._lbldado.setGravity(Common.Gravity.CENTER);
// The left edge is 30%x and the side is 40%x, so the square is centred horizontally. The top is
// 50%y minus half the side, so it is centred vertically. On a 1080 × 1920 screen this is a
// 432-pixel square at (324, 744).
mostCurrent._activity.AddView((View)(mostCurrent._lbldado.getObject()),Common.PerXToCurrent((float) (30),mostCurrent.activityBA),(int) (Common.PerYToCurrent((float) (50),mostCurrent.activityBA)-Common.PerXToCurrent((float) (20),mostCurrent.activityBA)),Common.PerXToCurrent((float) (40),mostCurrent.activityBA),Common.PerXToCurrent((float) (40),mostCurrent.activityBA));
// Translation runs after every view is added, so it covers both the bar and the die.
funcoes_locais._translator._translateviews((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),(ViewGroup) mostCurrent._activity.getObject()));
// The screen opens with a face already drawn.
_lbldado_click();
return "";
}
public static String  _globals() throws Exception{
// Fresh wrappers are made on each creation. initializeGlobals raises this before activity_create,
// so both exist when that event uses them.
mostCurrent._menubuttons = new roldanbarbuttons();
mostCurrent._lbldado = new LabelWrapper();
return "";
}
// Rnd(1, 7) draws an integer from 1 to 6.
public static String  _lbldado_click() throws Exception{
mostCurrent._lbldado.setText(BA.ObjectToCharSequence(BA.NumberToString(Common.Rnd((int) (1),(int) (7)))));
return "";
}
public static String  _menu_voltar_click(Object _viewtag) throws Exception{
// Finishing returns to whichever activity opened this one, and the following pause reports
// UserClosed as true.
mostCurrent._activity.Finish();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}

@Override
public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mostCurrent = this;
    // processBA is built only once per process. Later instances reuse it and finish the instance
    // left behind by a non-finishing pause.
    if (processBA == null) {
		processBA = new BA(this.getApplicationContext(), null, null, "melreVik.app", "melreVik.app.frm_sorteardados");
		processBA.loadHtSubs(this.getClass());
		BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
	}
	else if (previousOne != null) {
        Activity p = previousOne.get();
        if (p != null && p != this) {
            BA.LogInfo("Killing previous instance (frm_sorteardados).");
            p.finish();
        }
    }
    // Events stay paused until afterFirstLayout, when the activity BA exists.
    processBA.setActivityPaused(true);
    processBA.runHook("oncreate", this, null);
    // Android requires window features to be requested before setContentView, which comes below.
    getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
    getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN, android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
    // This stays cleared until afterFirstLayout sets the new activity BA.
    processBA.sharedProcessBA.activityBA = null;
    layout = new BALayout(this);
    // The BALayout is the root view. Its size is unknown until Android lays it out, which is why
    // setup waits.
    setContentView(layout);
    afterFirstLayout = false;
    WaitForLayout wl = new WaitForLayout();
    // The first layout check is scheduled 5 ms later, and only when startFromActivity returns
    // true.
    if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
		BA.handler.postDelayed(wl, 5);

}
	/**
	 * This polls every 5 ms until the root layout has a nonzero width, then pins its layout params
	 * to the measured size before Activity_Create runs.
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
        // A newer instance may have replaced this one while it was waiting for layout.
        if (this != mostCurrent)
			return;
		// Each creation gets a new activity BA linked to the shared processBA and to this layout.
		activityBA = new BA(this, layout, processBA, "melreVik.app", "melreVik.app.frm_sorteardados");

        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // View ids restart from 0 for this activity's views.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
		    processBA.raiseEvent2(null, true, "CREATE", true, "melreVik.app.frm_sorteardados", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals come first, then this activity's globals, so activity_create sees both.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (frm_sorteardados) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Activity_Create can finish this activity or start another one, so this is checked again
		// before resuming.
		if (this != mostCurrent)
			return;
        // Events are unblocked only now, after the create event has run on this instance.
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (frm_sorteardados) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				// The options menu is rebuilt after Activity_Create, so items added there appear.
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Items are only collected here. onCreateOptionsMenu turns them into menu entries.
	 */
	public void addMenuItem(B4AMenuItem item) {
		// The list is created when the first item arrives.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled by reflection only when an activity_actionbarhomeclick
            // sub exists. Any error is printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
					getClass().getMethod("getActionBar").invoke(this), true);
			}
        } catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true takes over the menu entirely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        // Returning false tells Android not to show a menu when no items were added.
        if (menuItems == null)
			return false;
        for (final B4AMenuItem bmi : menuItems) {
            MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM.
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // Each item raises its event name in lower case plus _click, with the item title as
            // sender.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        
		return true;
	}	
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // android.R.id.home is the action bar's home button. The event is raised whether or not its
    // sub exists, and the selection counts as handled.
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
    // The hook's return value is ignored, and returning true lets the menu show.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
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
       // The focus event is raised only when its sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
	}
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			// Returning true tells Android the click is handled.
			return true;
		}
	}
    /**
     * The class object, passed to the bar buttons in Activity_Create.
     */
    public static Class<?> getObject() {
		return frm_sorteardados.class;
	}
    /**
     * The subExists lookups are done once per instance and cached in these fields.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A hook that returns true consumes the key before any event is raised.
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On API 18 and up the back key is consumed immediately, and the keypress event is
            // raised later from the handler.
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys, and the back key below API 18, are handled in place. An unconsumed
				// result passes the key on to Android.
				if (new HandleKeyDelayed().runDirectly(keyCode)) 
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
			// A null result (no value returned) or true consumes the key. False on the back key
			// finishes the activity. Any other key falls through to the default handling.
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
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// As with keypress, a null or true result consumes the key, and false lets Android
			// handle it.
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replacing the intent makes getIntent return the new one from now on.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause before afterFirstLayout has no activity BA to report with. A pause of a replaced
        // instance is ignored because it is no longer current.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event is raised.
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (frm_sorteardados) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (frm_sorteardados) Pause event (activity is not paused). **");
        // isFinishing is passed as UserClosed: true when the activity is closing, false when it
        // only goes to the background.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // When dontPause is set, the pause event is still raised, but the activity stays marked
        // active and mostCurrent is kept.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // The reference is kept so the next onCreate can finish this instance when it was not
        // finishing.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance no longer needs finishing by the next onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// On a resume after a pause, the event is posted rather than raised now, so it runs
        	// after the rest of onResume.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            // The post may run after another pause or after a newer instance appears, so only the
            // same current instance receives activity_resume.
            frm_sorteardados mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (frm_sorteardados) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume"  , (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// The result reaches processBA first. The hook receives only the request and result codes,
		// not the data.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Runs _globals through the event table.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String[] permissions, int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            // 0 is PackageManager.PERMISSION_GRANTED. One event is raised per permission, in the
            // order given.
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }
}
