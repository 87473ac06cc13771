// Stand-in for the B4A runtime's B4AClass: holds ImplB4AClass, the base of the project's class modules.
package anywheresoftware.b4a;

public class B4AClass {
    public abstract static class ImplB4AClass {
        /** The class module's BA, created by its innerInitialize. */
        public BA ba;

        public BA getActivityBA() {
            return ba.getActivityBA();
        }
    }
}
