/*
 * Marker interface with no members, implemented by the send-info and file UI models.
 */
package com.dorterel.transfer.core.models.transfercontent

interface BaseTransferUIModel
