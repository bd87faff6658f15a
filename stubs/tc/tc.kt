// Stand-in for the Firebase Messaging plugin and its channel.
package tc

class g_2(val b: mc.l_2)
