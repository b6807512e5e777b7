/*
 * Declares an empty type with no fields, used as the element type of comment lists.
 */
package com.rensarex.ppnmerchants.bean;

public class CommentReplyInfo {
}
