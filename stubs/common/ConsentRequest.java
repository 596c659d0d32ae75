// Stand-in for the ad-consent service.
package common;

public class ConsentRequest {
    public ConsentRequest(int id) {
    }
}
