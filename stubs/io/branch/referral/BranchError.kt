// Stand-in for the Branch SDK's error type (Branch's link service lives in its maker's cloud).
package io.branch.referral

class BranchError(val message: String)
