package org.dorvarel.ui.fragment.feed.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import org.dorvarel.R

@Composable
fun DismissLabel() {
    Text(
        text = stringResource(R.string.cancel),
        style = feedTextStyle(14.sp, FeedColors.muted, FontWeight.SemiBold),
    )
}

@Composable
fun ReportTitle() {
    Text(
        text = stringResource(R.string.feed_report_title),
        style = feedTextStyle(17.sp, FeedColors.ink, FontWeight.SemiBold),
    )
}

@Composable
fun ReportPlaceholder() {
    Text(
        text = stringResource(R.string.feed_report_placeholder),
        style = feedTextStyle(14.sp, FeedColors.subtle),
    )
}

@Composable
fun ReportSubmitLabel() {
    Text(
        text = stringResource(R.string.feed_report_submit),
        style = feedTextStyle(14.sp, FeedColors.red, FontWeight.Bold),
    )
}
