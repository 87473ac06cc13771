package melreVik.app;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.object.JavaObject;

public class fileprovider extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub lookup table is loaded once per class and reused by later instances.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "melreVik.app.fileprovider");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // Both branches run _class_globals, so every field is back at its default before
        // _initialize chooses the folder.
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", fileprovider.class).invoke(this, new Object[] {null});
        } else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

    public java.lang.String _class_globals() throws Exception {
        sharedFolder = "";
        useInternalStorage = false;
        // permissions has to exist here because _initialize calls GetSafeDirDefaultExternal on it
        // right after this reset.
        permissions = new anywheresoftware.b4a.objects.RuntimePermissions();
        return "";
    }

    // Returns a file:// URI when external storage is used, otherwise a FileProvider content URI.
    public Object getFileUri(java.lang.String _path) throws Exception{
        JavaObject _uri = null;
        JavaObject _jo = null;
        JavaObject _fp = null;
        JavaObject _context = null;
        // In external mode the path is joined to sharedFolder and parsed directly, with no
        // provider involved.
        if (useInternalStorage == false) { 
            _uri = new JavaObject().InitializeStatic("android.net.Uri");
            return _uri.RunMethod("parse",new Object[]{(Object)("file://"+File.Combine(sharedFolder,_path))});
        }
        _jo = new JavaObject();
        _jo.InitializeNewInstance("java.io.File",new Object[]{(Object)(sharedFolder),(Object)(_path)});
        _fp = new JavaObject();
        _context = new JavaObject();
        _context.InitializeContext(ba);
        _fp.InitializeStatic("androidx.core.content.FileProvider");
        // The authority is the package name plus ".provider", so package "x.y" gives
        // "x.y.provider". It has to match the provider declared for the app.
        return _fp.RunMethod("getUriForFile",new Object[]{(Object)(_context.getObject()),(Object)(B4AApplication.getPackageName()+".provider"),(Object)(_jo.getObject())});
    }
public java.lang.String sharedFolder = "";
public boolean useInternalStorage = false;
public RuntimePermissions permissions = null;
public Common __c = null;
public Roldan.FunLibrary.funlibrary funLibrary = null;
public b4a.example.dateutils dateUtils = null;
public melreVik.app.main mainModule = null;
public melreVik.app.frm_marcarpistas _frm_marcarpistas = null;
public melreVik.app.frm_modoavancado _frm_modoavancado = null;
public melreVik.app.frm_sorteardados _frm_sorteardados = null;
public melreVik.app.frmaddregistro frmAddRegistro = null;
public melreVik.app.frmconsultasql frmConsultaSql = null;
public melreVik.app.funcoes funcoesHelper = null;
public melreVik.app.funpropagandas funPropagandas = null;
public melreVik.app.exemplos exemplos = null;
public melreVik.app.funbanco funBanco = null;
public melreVik.app.funcoes_locais _funcoes_locais = null;
public melreVik.app.funtelas funTelas = null;
public melreVik.app.httputils2service httpUtils2Service = null;
public melreVik.app.xuiviewsutils xuiViewsUtils = null;
public java.lang.String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4a.phone.Phone phone = new anywheresoftware.b4a.phone.Phone();
// On SDK 23 with writable external storage this takes the else branch. On SDK 24, or on any
// version without writable external storage, it uses the internal "shared" folder.
if (phone.getSdkVersion()>=24 || anywheresoftware.b4a.keywords.Common.File.getExternalWritable()==anywheresoftware.b4a.keywords.Common.False) { 
useInternalStorage = anywheresoftware.b4a.keywords.Common.True;
sharedFolder = anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"shared");
// The internal "shared" folder may not exist yet, so it is created before any URI points into it.
anywheresoftware.b4a.keywords.Common.File.MakeDir("",sharedFolder);
 }else {
useInternalStorage = anywheresoftware.b4a.keywords.Common.False;
sharedFolder = permissions.GetSafeDirDefaultExternal("shared");
 };
return "";
}
public java.lang.String  _attachfiletointent(anywheresoftware.b4a.objects.IntentWrapper _intent,java.lang.String _path) throws Exception{
JavaObject _intentjo = null;
_intentjo = new JavaObject();
_intentjo = (JavaObject) (AbsObjectWrapper.ConvertToWrapper(new JavaObject(), (_intent.getObject())));
_intentjo.RunMethod("setData",new Object[]{(Object)(getFileUri(_path))});
// OR-ing with 1 adds Intent.FLAG_GRANT_READ_URI_PERMISSION and keeps the flags already set, so the
// receiving app can read the URI.
_intent.setFlags(anywheresoftware.b4a.keywords.Common.Bit.Or(_intent.getFlags(),1));
return "";
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
// The sender is recorded, but no sub is dispatched by name, and the result is always SubNotFound.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
