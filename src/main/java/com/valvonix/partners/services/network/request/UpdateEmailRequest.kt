package com.valvonix.partners.services.network.request
