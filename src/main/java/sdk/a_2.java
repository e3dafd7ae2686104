package sdk;

/** The ad manager. */
public class a_2 {

    private static a_2 instance;

    public static a_2 E() {
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }

    public String a() {
        return "[]";
    }

    public void a(int direction) {
    }

    public void a(String id) {
    }

    public void a(String id, int direction) {
    }

    public void a(String type, String id, int left, int top, int direction) {
    }

    public void b(String adSlot, int adType) {
    }

    public void b(String pkg) {
    }

    public void b(int direction) {
    }

    public void c() {
    }

    public void c(String id) {
    }

    public void d() {
    }

    public void d(String id) {
    }

    public void d(String id, int direction) {
    }

    public void e() {
    }

    public void f() {
    }

    public void f(int reference) {
    }

    public void g() {
    }

    public void h() {
    }

    public String k() {
        return "[]";
    }

    public String[] l() {
        return new String[0];
    }

    public void m() {
    }

    public String o() {
        return "[]";
    }

    public String p() {
        return "[]";
    }

    public boolean q() {
        return false;
    }

    public boolean r() {
        return false;
    }

    public void s() {
    }

    public void v() {
    }

    public void w() {
    }

    public void x() {
    }

    public void y() {
    }

    public void z() {
    }

    public void A() {
    }

    public void B() {
    }

    public void C() {
    }
}
