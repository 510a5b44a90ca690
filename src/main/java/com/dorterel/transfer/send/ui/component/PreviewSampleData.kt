/*
 * Defines one compile-time constant that holds several sentences of placeholder text, long enough
 * to wrap over many lines.
 */
package com.dorterel.transfer.send.ui.component

const val LONG_TEXT = "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Mauris ultrices lobortis " +
    "sapien, a porttitor quam facilisis a. Nulla sagittis lorem in elementum scelerisque. Cras nec venenatis " +
    "magna, a dictum nulla. Sed dapibus dapibus sodales. Ut lectus ligula, volutpat quis luctus eu, sollicitudin " +
    "euismod leo,"
