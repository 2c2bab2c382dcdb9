/*
 * Declares a public class that has no fields, methods or constructors.
 */
package me.syveRex.nbdEffects;

public class CommandGUI {}
