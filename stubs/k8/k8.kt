// Stand-in for the Firebase Auth plugin's exception for no signed-in user.
package k8

class a_2 : Exception("No user is signed in")
