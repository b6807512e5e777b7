/*
 * Enumerates transition effects; Accordion is the only constant defined.
 */
package com.rensarex.ppnmerchants.transformer;

public enum TransitionEffect {
    Accordion,

}
