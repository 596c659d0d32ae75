// Stand-in for Google's ad-consent service: the request parameters.
package common;

public class ConsentRequest {
    public ConsentRequest(int id) {
    }
}
