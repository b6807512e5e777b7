/*
 * Wraps a package-private list of comment replies, with no accessors or initial value.
 */
package com.rensarex.ppnmerchants.bean;

import java.util.List;

public class DynamicCommentInfo {
   List<CommentReplyInfo>list;
}
