// Stands in for Play services' sign-in result callbacks (sign-in is not rebuilt).
package signinimpl;

public class SignInResultCallbacks {
}
