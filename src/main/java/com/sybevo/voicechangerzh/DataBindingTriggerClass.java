/*
 * An empty class with no members, not referenced in the code shown.
 */
package com.sybevo.voicechangerzh;

public class DataBindingTriggerClass {}
