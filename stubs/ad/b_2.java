// Stand-in for the Google Sign-In plugin's delegate and its pending call; a Java field, as the caller reads it unchecked.
package ad;

public class b_2 {
  public static class c_2 {
    public j_2 c;

    public c_2(j_2 c) {
      this.c = c;
    }
  }

  public static class a_2 {
    public c_2 g;

    public void c(String email, Boolean flag, j_2 result) {
      result.success(email);
    }

    public void b(String code, String message) {
      g.c.error(code, message);
      g = null;
    }
  }
}
