/* Plain stand-in for an ironSource test-suite internal (not served, named here in the app's ads package): the ad the test
   suite's web view works on; the stand-in SDK never makes one. */
package ads;

public class AdHolder {
}
