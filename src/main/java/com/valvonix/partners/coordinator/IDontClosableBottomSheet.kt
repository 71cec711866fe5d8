package com.valvonix.partners.coordinator

//mark: bottom sheets
interface IDontClosableBottomSheet
