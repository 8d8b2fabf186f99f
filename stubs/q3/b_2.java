// Stand-in for the Apero ad library's ad error (q3.b_2): a() gives its message.
package q3;

public class b_2 {
    private final String message;

    public b_2(String message) {
        this.message = message;
    }

    public String a() {
        return message;
    }
}
