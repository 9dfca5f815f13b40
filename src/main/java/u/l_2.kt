/*
 * Declares l_2 as an empty class that getNetConf takes.
 */
package u

class l_2
